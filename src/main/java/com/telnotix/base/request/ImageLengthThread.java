/*
 * Checks off the main thread whether the background image changed: it measures the remote content
 * length of shopConfig's background URL and, when that differs from the stored length, posts the
 * URL as obj and the length as what to ShopRequest's handler. Exceptions, network failures
 * included, are printed and dropped.
 */
package com.telnotix.base.request;

import android.os.Message;

class ImageLengthThread extends Thread {
    final ShopRequest request;
    final int savedLength;

    ImageLengthThread(ShopRequest request, int savedLength) {
        this.request = request;
        this.savedLength = savedLength;
    }

    @Override
    public void run() {
        try {
            int length= this.request.fetchImageLength(this.request.shopConfig.getBgImageUrl());
            if (this.savedLength!= length) {
                Message msg = new Message();
                msg.obj = this.request.shopConfig.getBgImageUrl();
                msg.what= length;
                this.request.handler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
