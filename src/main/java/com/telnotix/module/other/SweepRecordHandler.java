/*
 * Handler created by SweepRecordActivity that rebuilds its scan record page when a message with
 * arg1 1 arrives; any other message is ignored.
 */
package com.telnotix.module.other;

import android.os.Handler;
import android.os.Message;

import com.meltarix.android.fydj.R;
import com.telnotix.module.dispatch.adapter.SweepRecordAdapter;

class SweepRecordHandler extends Handler {
    final SweepRecordActivity activity;
    SweepRecordHandler(SweepRecordActivity activity){
        this.activity = activity;

    }

    public void handleMessage(Message msg) {
        if (msg.arg1 == 1) {
            activity.recordList.stopRefresh();
            activity.recordList.stopLoadMore();
            activity.recordList.setRefreshTime();
            // Page 0 starts over, so a refresh does not duplicate rows; later pages append to what
            // is already shown.
            if (activity.pageIndex == 0) {
                activity.displayedRecords.clear();
            }
            // For example, with 20 records, page 0 adds entries 0 to 7, page 1 adds 8 to 15, and
            // page 2 adds 16 to 19, stopping at the list end.
            int startIndex = activity.pageIndex * activity.pageSize;
            int endIndex = activity.pageIndex * activity.pageSize
                    + activity.pageSize;
            for (int i = startIndex; i < endIndex; i++) {
                if (activity.allRecords.size() <= i) {
                    break;
                }
                activity.displayedRecords.add(activity.allRecords.get(i));
            }
            // Load-more stays on while rows remain. After page 1 of 20 records, 16 are shown and
            // it stays on; after page 2, 20 equals 20 and it turns off.
            if (activity.allRecords.size() > activity.displayedRecords.size()) {
                activity.recordList.setPullLoadEnable(true);
            } else {
                activity.recordList.setPullLoadEnable(false);
            }
            // The first message builds the adapter over displayedRecords; later messages only
            // notify it.
            if (activity.adapter == null) {
                activity.adapter = new SweepRecordAdapter(activity,
                        activity.displayedRecords,
                        (int) activity.AppResources.getDimension(R.dimen.sweep_right_width));
                activity.adapter
                        .setOnItemDeletedListener(new SweepEmptyCallback(this));
                activity.recordList.setAdapter(activity.adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        }

    }

}
