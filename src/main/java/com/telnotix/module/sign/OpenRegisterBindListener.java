/*
 * Opens RegisterBindActivity for a result from the outer login-bind screen.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.view.View;

class OpenRegisterBindListener implements View.OnClickListener {
    final OuterLoginBindActivity activity;

    OpenRegisterBindListener(OuterLoginBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, RegisterBindActivity.class);
        // Shares request code 1001 with the login-bind listener, so the outer screen cannot tell
        // the two apart by code alone.
        this.activity.startActivityForResult(intent, 1001);
    }
}
