/*
 * Opens the customer centre activity from the shop fragment and slides it in from the right.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_CustomerCenterActivity;
import com.meltarix.android.fydj.R;

/**
 * Opens the account centre from the shop page.
 */
class ShopCustomerCenterClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    ShopCustomerCenterClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), SK_CustomerCenterActivity.class);
        fragment.startActivity(intent);
        // Must come right after startActivity to apply to this launch. getActivity() is
        // dereferenced, so the fragment has to be attached when the tap arrives.
        fragment.getActivity().overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
