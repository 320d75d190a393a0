/*
 * Cancel handler for NotificationTask's loading dialog: it hides loading and cancels the request
 * at the task's path as it stands when fired.
 */
package com.telnotix.module.dispatch.express2;

import android.content.DialogInterface;

class NotificationCancelListener implements DialogInterface.OnCancelListener {
    final NotificationTask owner;

    NotificationCancelListener(NotificationTask owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.hideLoading();
        owner.requestManager.cancel(owner.path);
    }
}
