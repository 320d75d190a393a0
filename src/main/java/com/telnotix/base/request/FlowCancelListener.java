/*
 * When a FlowRequester's loading dialog is cancelled, hides it and cancels the path in its url
 * field, which is the latest order call made.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class FlowCancelListener implements DialogInterface.OnCancelListener {

    final FlowRequester owner;

    FlowCancelListener(FlowRequester owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.hideLoading();
        owner.requestManager.cancel(owner.url);
    }
}
