package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Handles keys on a dialog of the address-choosing screen: each key release dismisses the loading
 * dialog and finishes the screen.
 */
class AddressChooseKeyListener implements DialogInterface.OnKeyListener {
    final SK_AddressChooseActivity activity;

    AddressChooseKeyListener(SK_AddressChooseActivity sK_AddressChooseActivity) {
        this.activity = sK_AddressChooseActivity;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Action 1 is KeyEvent.ACTION_UP, so the key press is ignored and the screen closes only
        // on release.
        if (keyEvent.getAction() == 1) {
            this.activity.loadingDialog.dismiss();
            this.activity.finish();
            return false;
        }
        // Both branches return false, so the key event is never marked as consumed.
        return false;
    }
}
