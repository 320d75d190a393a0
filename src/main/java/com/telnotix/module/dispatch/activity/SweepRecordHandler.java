package com.telnotix.module.dispatch.activity;

import android.os.Handler;
import android.os.Message;

import com.telnotix.module.dispatch.adapter.SweepRecordAdapter;
import com.meltarix.android.fydj.R;

/**
 * Shows the current page of the scan history: a message with arg1 == 1 ends the pull gesture and
 * copies page pageIndex of recordList into displayedList (page 0 starts over).
 */
class SweepRecordHandler extends Handler {
    final DispatchSweepRecordActivity activity;

    SweepRecordHandler(DispatchSweepRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages whose arg1 is not 1 are ignored.
        if (msg.arg1 == 1) {
            activity.listView.stopRefresh();
            activity.listView.stopLoadMore();
            activity.listView.setRefreshTime();
            if (activity.pageIndex == 0) {
                activity.displayedList.clear();
            }
            // Example: pageSize 10 and pageIndex 2 copy records 20 to 29. With 25 records the loop
            // stops at index 25, so it adds five.
            int startIndex = activity.pageIndex * activity.pageSize;
            int endIndex = startIndex + activity.pageSize;
            for (int i = startIndex; i < endIndex; i++) {
                if (activity.recordList.size() <= i) {
                    break;
                }
                activity.displayedList.add(activity.recordList.get(i));
            }
            // Loading more stays enabled while some records are not shown yet.
            activity.listView.setPullLoadEnable(activity.recordList.size() > activity.displayedList.size());
            // The adapter is built once, on the first page, around displayedList itself. Later
            // pages only change that list and then notify.
            if (activity.recordAdapter == null) {
                activity.recordAdapter = new SweepRecordAdapter(activity, activity.displayedList,
                        (int) activity.AppResources.getDimension(R.dimen.sweep_right_width));
                activity.recordAdapter.setOnItemDeletedListener(new SweepRecordEmptyListener(this));
                activity.listView.setAdapter(activity.recordAdapter);
            } else {
                activity.recordAdapter.notifyDataSetChanged();
            }
        }
    }
}
