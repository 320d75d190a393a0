package com.telnotix.module.sign;

import android.content.Intent;
import android.view.View;

import com.meltarix.android.fydj.R;

/**
 * Leaves the register screen's dialog for the login screen.
 */
class RegisterGoToLoginListener implements View.OnClickListener {
    final MobileRegisterActivity activity;

    RegisterGoToLoginListener(MobileRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
        Intent intent = new Intent(this.activity, LoginActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, reusing an existing LoginActivity and
        // closing screens above it.
        intent.setFlags(67108864);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // The register activity is not finished here; only the keyboard is hidden.
        this.activity.hideKeyboard();
    }
}
