/*
 * Confirm button of the clear-scan-records dialog. It empties both record lists and the database,
 * then switches the screen to its empty state.
 */
package com.telnotix.module.other;

import android.view.View;

/**
 * 清楚扫描记录的对话框点击事件
 */
class SweepConfirmClearListener implements View.OnClickListener{
    final SweepRecordActivity activity;

    SweepConfirmClearListener(SweepRecordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.displayedRecords.clear();
        activity. allRecords.clear();
        activity.dbHelper.deleteAll();
        // The adapter is notified after both lists are emptied, so the list shows no rows before
        // it is hidden.
        activity.adapter.notifyDataSetChanged();
        activity.recordList.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.clearButton.setVisibility(View.GONE);
        activity.clearDialog.dismiss();
    }
}
