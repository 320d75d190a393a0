/*
 * On click, closes the telephone dialog and does nothing else; dismissIfShowing leaves an already
 * closed dialog alone.
 */
package com.telnotix.module.shopkeeper.component.view.dialog;

import android.view.View;

class TelephoneCancelListener implements View.OnClickListener {
    final TelephoneDialog dialog;

    TelephoneCancelListener(TelephoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissIfShowing();
    }
}
