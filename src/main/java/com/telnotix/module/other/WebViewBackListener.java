/*
 * Steps the activity's WebView back one page when history allows; on the first page the click does
 * nothing.
 */
package com.telnotix.module.other;

import android.view.View;

class WebViewBackListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewBackListener( WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        }
    }
}
