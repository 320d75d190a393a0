/*
 * Cancel listener for DialogOwnerB: when its dialog is cancelled, calls the owner's hideLoading,
 * then cancels request-manager work under the owner's cancelTag.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class CancelHandler6 implements DialogInterface.OnCancelListener {
    final DialogOwnerB owner;

    CancelHandler6(DialogOwnerB dialogOwnerB) {
        owner = dialogOwnerB;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.hideLoading();
        owner.requestManager.cancel(owner.cancelTag);
    }
}
