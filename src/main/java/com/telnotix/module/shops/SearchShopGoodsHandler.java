/*
 * Main-thread handler for a SearchShopGoodsActivity. Message 0 clears the animation overlay layout
 * and marks the overlay as no longer busy; any other message is ignored.
 */
package com.telnotix.module.shops;

import android.os.Handler;
import android.os.Message;

class SearchShopGoodsHandler extends Handler {
    final SearchShopGoodsActivity activity;

    SearchShopGoodsHandler(SearchShopGoodsActivity searchShopGoodsActivity) {
        activity = searchShopGoodsActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // An exception from removeAllViews is swallowed, so the flag below is still reset.
                try {
                    activity.animLayout.removeAllViews();
                } catch (Exception ex) {
                    // Do nothing
                }
                // Always runs after the try block, so overlayBusy is false even when the removal
                // failed.
                activity.overlayBusy = false;
                break;
            default:
                break;
        }
    }

}
