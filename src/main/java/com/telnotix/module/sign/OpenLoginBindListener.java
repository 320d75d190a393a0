/*
 * Opens LoginBindActivity for a result from the outer login-bind screen.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.view.View;

class OpenLoginBindListener implements View.OnClickListener {
    final OuterLoginBindActivity activity;

    OpenLoginBindListener(OuterLoginBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, LoginBindActivity.class);
        // Request code 1001 is the same one the register-bind listener uses, so both results
        // arrive under one code.
        this.activity.startActivityForResult(intent, 1001);
    }
}
