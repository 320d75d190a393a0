/*
 * WebViewClient for the info page. It defers link handling to the default, which returns false, so
 * the WebView loads each link in place.
 */
package com.telnotix.module.other;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class InfoWebClient extends WebViewClient {
    final InfoWebActivity activity;
    InfoWebClient( InfoWebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
