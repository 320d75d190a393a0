/*
 * Installed by GrabTask.grab. On cancel it hides loading and cancels the request at the task's
 * current path.
 */
package com.telnotix.module.dispatch.express2;

import android.content.DialogInterface;

class GrabCancelListener implements DialogInterface.OnCancelListener {
    final GrabTask owner;

    GrabCancelListener(GrabTask owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.hideLoading();
        owner.requestManager.cancel(owner.path);
    }
}
