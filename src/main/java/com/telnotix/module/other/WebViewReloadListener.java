/*
 * Reloads the current page in the activity's WebView on click, without changing its back or
 * forward history.
 */
package com.telnotix.module.other;

import android.view.View;

class WebViewReloadListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewReloadListener( WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.webView.reload();
    }
}
