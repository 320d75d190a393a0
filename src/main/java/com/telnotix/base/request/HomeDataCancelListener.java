/*
 * Cancelling the home loading dialog hides it and cancels the path held in the owner's url,
 * home/data.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class HomeDataCancelListener implements DialogInterface.OnCancelListener {

    final HomeRequest owner;

    HomeDataCancelListener(HomeRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.hideLoading();
        owner.requestManager.cancel(owner.url);
    }
}
