/*
 * Opens the customer center screen from the home fragment, sliding it in with the right-push
 * animation pair.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_CustomerCenterActivity;
import com.meltarix.android.fydj.R;

class HomeCustomerCenterClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeCustomerCenterClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 添加客服功能
        Intent intent = new Intent(fragment.mainActivity, SK_CustomerCenterActivity.class);
        fragment.startActivity(intent);
        // Called straight after startActivity so this animation pair replaces the default
        // transition for this launch.
        fragment.mainActivity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
