package com.telnotix.base.request;

import android.content.DialogInterface;

/**
 * Dialog cancel listener for a GroupBuyDataLoader.
 */
class RequestCancelListener implements DialogInterface.OnCancelListener {

    final GroupBuyDataLoader                                                       owner;


    RequestCancelListener(GroupBuyDataLoader groupBuy) {

    	this.owner = groupBuy;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    	owner.dismissLoadingDialog();
		// Cancels the request using owner's current apiPath after closing its dialog.
		owner.requestManager.cancelRequest(owner.apiPath);
    }

}
