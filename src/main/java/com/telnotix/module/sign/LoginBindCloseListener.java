/*
 * Closes the login-bind screen, then calls resetState; finish only schedules teardown, so
 * resetState still runs on the instance.
 */
package com.telnotix.module.sign;

import android.view.View;

class LoginBindCloseListener implements View.OnClickListener {
    final LoginBindActivity activity;

    LoginBindCloseListener(LoginBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.activity.resetState();
    }
}
