/*
 * Handler bound to the looper of the thread that builds it. Message 0 empties the fragment
 * activity's overlay layout and then sets overlayBusy to false. Any other message code falls to
 * default and changes nothing.
 */
package com.telnotix.module.shops;

import android.os.Handler;
import android.os.Message;

class ShopGoodsFragmentActivityHandler extends Handler {
    final ShopGoodsFragmentActivity activity;

    ShopGoodsFragmentActivityHandler(ShopGoodsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                try {
                    // Failures are ignored so overlayBusy is still cleared.
                    this.activity.overlayLayout.removeAllViews();
                } catch (Exception e) {
                }
                this.activity.overlayBusy = false;
                break;
            default:
        }
    }
}
