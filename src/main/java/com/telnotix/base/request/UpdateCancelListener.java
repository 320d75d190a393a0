/*
 * On dialog cancel, hides the UserRequest2 owner's loading, then cancels by owner.url read at
 * cancel time.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnCancelListener {
    final UserRequest2 owner;

    UpdateCancelListener(UserRequest2 request) {
        this.owner = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.owner.hideLoading();
        this.owner.requestManager.cancel(this.owner.url);
    }
}
