/*
 * Swaps the seller login screen for the regular login screen with a slide-left transition.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.view.View;

import com.meltarix.android.fydj.R;

class SellerGoToLoginListener implements View.OnClickListener {
    final LoginSellerActivity activity;

    SellerGoToLoginListener(LoginSellerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        Intent intent = new Intent(this.activity, LoginActivity.class);
        // No flags are set, so a new LoginActivity instance is started rather than an existing one
        // reused.
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
