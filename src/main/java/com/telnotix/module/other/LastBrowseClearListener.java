/*
 * Confirm handler of the clear-history dialog. It wipes browse records from the database and the
 * in-memory list, then switches the screen to its empty state.
 */
package com.telnotix.module.other;

import android.app.ProgressDialog;
import android.view.View;

import com.telnotix.base.BrowseDbHelper;

/**
 * 浏览历史的清除浏览历史按钮点击事件
 */
class LastBrowseClearListener implements View.OnClickListener{
    final LastBrowseActivity activity;
    LastBrowseClearListener(LastBrowseActivity activity){
        this.activity = activity;

    }

    /**
     * 清除浏览记录的按钮事件
     */
    @Override
    public void onClick(View v) {
        activity.clearDialog.dismiss();
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.show();
        // dbHelper is created here if the activity has none yet.
        if (activity.dbHelper == null) {
            activity.dbHelper = new BrowseDbHelper(
                    activity);
        }
        activity.dbHelper.clear();
        // Both the stored rows and the list backing the screen are cleared, so the two stay in
        // step.
        activity.browseItems.clear();
        //历史记录控件设置不可见。
        activity.clearRecordView.setVisibility(View.GONE);
        activity.refreshEmptyState();
        activity.progressDialog.dismiss();
    }
}
