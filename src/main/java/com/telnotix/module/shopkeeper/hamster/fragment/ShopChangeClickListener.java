/*
 * Opens the shop change screen from the shop fragment with the right-push transition. It marks the
 * intent with fromInner set to true.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_ShopChangeActivity;
import com.meltarix.android.fydj.R;

class ShopChangeClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    ShopChangeClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity() serves as the context here, and it is null while the fragment is detached,
        // so this click relies on the fragment being attached.
        Intent intent = new Intent(fragment.getActivity(), SK_ShopChangeActivity.class);
        intent.putExtra("fromInner", true);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
