/*
 * Opens the clear-history confirmation dialog by calling showClearDialog on the browse-history
 * activity; it does nothing else.
 */
package com.telnotix.module.other;

import android.view.View;

/**
 * 显示清除浏览历史对话框
 */
class LastBrowseCloseListener implements View.OnClickListener{
    final LastBrowseActivity activity;
    LastBrowseCloseListener(LastBrowseActivity activity){
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.showClearDialog();
    }
}
