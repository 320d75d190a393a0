/*
 * When the dialog for updateAccount or updateUsername is cancelled, hides the loading view and
 * cancels the pending "admin/user/update" request by its path.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class UpdateCancelListener2 implements DialogInterface.OnCancelListener {

    final UserAccount owner;

    UpdateCancelListener2(UserAccount owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        owner.hideLoading();
        owner.requestManager.cancel("admin/user/update");
    }
}
