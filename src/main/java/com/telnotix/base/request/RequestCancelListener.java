/*
 * Dialog cancel handler for a GroupBuyDataLoader: it hides the loader's loading indicator, then
 * cancels its pending request through requestManager using the loader's apiPath.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class RequestCancelListener implements DialogInterface.OnCancelListener {

    final GroupBuyDataLoader                                                       owner;


    RequestCancelListener(GroupBuyDataLoader groupBuy) {

    	this.owner = groupBuy;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    	owner.hideLoading();
		owner.requestManager.cancel(owner.apiPath);
    }

}
