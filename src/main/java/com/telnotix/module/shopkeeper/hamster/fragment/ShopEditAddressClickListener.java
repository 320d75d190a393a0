/*
 * Launches the shop edit screen for the address and passes the fragment's current shop fields
 * along, then plays a slide-in transition.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_ShopEditActivity;
import com.meltarix.android.fydj.R;

/**
 * Opens the shop edit screen with type 2, for the shop address.
 */
class ShopEditAddressClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    ShopEditAddressClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), SK_ShopEditActivity.class);
        // The edit screen reads "type" to decide what to edit. The address travels as "content".
        intent.putExtra("type", 2);
        intent.putExtra("content", fragment.address);
        // The remaining shop fields are sent as well, read from the fragment at tap time. The
        // merchant status goes under the key "privilege".
        intent.putExtra("phone", fragment.telephone);
        intent.putExtra("start_time", fragment.startTime);
        intent.putExtra("end_time", fragment.endTime);
        intent.putExtra("description", fragment.description);
        intent.putExtra("notice", fragment.notice);
        intent.putExtra("privilege", fragment.merchantStatus);
        fragment.startActivity(intent);
        // Called after startActivity so the transition applies to this launch.
        fragment.getActivity().overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
