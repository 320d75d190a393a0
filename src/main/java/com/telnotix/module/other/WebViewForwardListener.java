/*
 * Moves the activity's WebView forward one history entry on click; with nothing ahead, the WebView
 * stays on its page.
 */
package com.telnotix.module.other;

import android.view.View;

class WebViewForwardListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewForwardListener( WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.webView.goForward();
    }
}
