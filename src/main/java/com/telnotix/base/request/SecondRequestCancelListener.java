/*
 * Dialog cancel handler for a SecondGroupBuyDataLoader: it hides the loader's loading indicator,
 * then cancels its pending request through requestManager using the loader's apiPath.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class SecondRequestCancelListener implements DialogInterface.OnCancelListener {

    final SecondGroupBuyDataLoader                                                       owner;


    SecondRequestCancelListener(SecondGroupBuyDataLoader groupBuy) {

    	this.owner = groupBuy;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    	owner.hideLoading();
		owner.requestManager.cancel(owner.apiPath);
    }

}
