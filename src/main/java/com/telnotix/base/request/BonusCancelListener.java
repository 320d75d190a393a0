/*
 * Cancel callback for a bonus loading dialog: hides the owner's loading indicator, then cancels
 * the call stored under the owner's url when the dialog is cancelled.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class BonusCancelListener implements DialogInterface.OnCancelListener {
    final BonusRequest owner;

    BonusCancelListener(BonusRequest bonusRequest) {
        this.owner = bonusRequest;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.hideLoading();
        owner.requestManager.cancel(owner.url);
    }
}
