/*
 * Returns from the cart to HomeMainActivity, finishing the cart and playing the push-left
 * animation.
 */
package com.telnotix.module.shopping;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.home.HomeMainActivity;
import com.meltarix.android.fydj.R;

class ShoppingCartHomeClickListener implements View.OnClickListener {
    final ShoppingCartActivity activity;

    ShoppingCartHomeClickListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HomeMainActivity.class);
        // With CLEAR_TOP, if a HomeMainActivity is already in the task the activities above it are
        // cleared rather than a new home screen being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
