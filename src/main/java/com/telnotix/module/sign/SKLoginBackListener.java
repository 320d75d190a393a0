/*
 * Back handler for SK_LoginActivity: it finishes the activity, then hides the soft keyboard.
 */
package com.telnotix.module.sign;

import android.view.View;

class SKLoginBackListener implements View.OnClickListener {
    final SK_LoginActivity activity;

    SKLoginBackListener(SK_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.hideKeyboard();
    }
}
