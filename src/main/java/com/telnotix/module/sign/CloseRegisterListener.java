/*
 * Finishes the MobileRegisterActivity given to the constructor when the view it listens on is
 * clicked.
 */
package com.telnotix.module.sign;

import android.view.View;

class CloseRegisterListener implements View.OnClickListener {
    final MobileRegisterActivity activity;

    CloseRegisterListener(MobileRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
