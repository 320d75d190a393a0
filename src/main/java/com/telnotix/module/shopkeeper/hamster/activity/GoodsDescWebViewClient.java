/*
 * WebView client for the goods description page that keeps link navigation inside the same view.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class GoodsDescWebViewClient extends WebViewClient {

    final SK_GoodsDescActivity activity;

    GoodsDescWebViewClient(SK_GoodsDescActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // After loading the url in this view, returning true tells the WebView the load was
        // handled here.
        view.loadUrl(url);
        return true;
    }
}
