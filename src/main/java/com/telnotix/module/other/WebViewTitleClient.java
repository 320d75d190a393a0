/*
 * Chrome client that copies each page title the WebView reports into the activity's title view. An
 * empty or null title is skipped, so the previous title stays shown.
 */
package com.telnotix.module.other;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewTitleClient extends WebChromeClient {
    final WebViewActivity activity;

    WebViewTitleClient( WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        if (!TextUtils.isEmpty(title)) {
            activity.titleView.setText(title);
        }
    }

}
