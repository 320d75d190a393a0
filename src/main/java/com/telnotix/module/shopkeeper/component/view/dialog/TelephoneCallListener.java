/*
 * On click, asks the dialog to dial its stored number, then closes the dialog whether or not a
 * call was started.
 */
package com.telnotix.module.shopkeeper.component.view.dialog;

import android.view.View;

class TelephoneCallListener implements View.OnClickListener {
    final TelephoneDialog dialog;

    TelephoneCallListener(TelephoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.callPhone(dialog.telephone);
        dialog.dismissIfShowing();
    }
}
