/*
 * Dialog cancel handler for a ThirdGroupBuyDataLoader: it hides the loader's loading indicator,
 * then cancels its pending request through requestManager using the loader's apiPath.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class ThirdRequestCancelListener implements DialogInterface.OnCancelListener {

    final ThirdGroupBuyDataLoader                                                       owner;


    ThirdRequestCancelListener(ThirdGroupBuyDataLoader groupBuy) {

    	this.owner = groupBuy;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    	owner.hideLoading();
		owner.requestManager.cancel(owner.apiPath);
    }

}
