/*
 * Either binds the scanned code to the shop through the presenter or, when not in the bound state,
 * sends the user back to the capture screen.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.meltarix.android.fydj.R;

class BindClickListener implements View.OnClickListener {
    final SK_QRBindActivity activity;

    BindClickListener(SK_QRBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With bound set, action is stored on the activity as "bind" before the call, so the
        // presenter gets the same fields as in UnbindClickListener.
        if (activity.bound) {
            activity.action = "bind";
            activity.presenter.bindQrcode(activity.bindRequest, activity.code, activity.action, activity.shopApi);
        } else {
            // Otherwise this screen is replaced by the capture screen with startType 1; finish
            // runs before the transition override, so the push-right animation covers the switch.
            Intent intent = new Intent(activity, SK_MyCaptureActivity.class);
            intent.putExtra("startType", 1);
            activity.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }
}
