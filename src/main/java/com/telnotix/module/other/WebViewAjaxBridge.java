/*
 * Exposes toString to page JavaScript, so a script that calls it on the injected object gets the
 * string "ajaxSubmit".
 */
package com.telnotix.module.other;

import android.webkit.JavascriptInterface;

class WebViewAjaxBridge {
    final WebViewActivity activity;

    WebViewAjaxBridge( WebViewActivity activity) {
        this.activity = activity;
    }


    @Override
    @JavascriptInterface
    public String toString() {
        return "ajaxSubmit";
    }

}
