/*
 * Dismisses the loading dialog if it exists, then finishes the web activity, so the dialog does
 * not outlive the screen.
 */
package com.telnotix.module.other;

import android.view.View;

class WebViewCloseListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewCloseListener( WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.finish();
    }
}
