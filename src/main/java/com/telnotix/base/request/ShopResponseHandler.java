/*
 * Runs on the Looper of the thread that built ShopRequest and turns ImageLengthThread's message
 * into downloadBgImage(URL from obj, length from what).
 */
package com.telnotix.base.request;

import android.os.Handler;
import android.os.Message;

class ShopResponseHandler extends Handler {
    final ShopRequest request;

    ShopResponseHandler(ShopRequest request) {
        this.request = request;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        request.downloadBgImage((String) msg.obj, msg.what);
    }

}
