/*
 * Called by SweepRecordAdapter after an item is deleted. Once displayedRecords is empty, it hides
 * the list and the clear button and shows the empty view, reaching the activity through the
 * handler's activity field.
 */
package com.telnotix.module.other;

import android.view.View;

import com.telnotix.module.dispatch.adapter.SweepRecordAdapter;

class SweepEmptyCallback implements SweepRecordAdapter.OnItemDeletedListener {
    final SweepRecordHandler handler;
    SweepEmptyCallback(SweepRecordHandler handler) {
        this.handler = handler;

    }
    @Override
    public void onItemDeleted() {
        if (handler.activity.displayedRecords.size() == 0) {
            handler.activity.recordList.setVisibility(View.GONE);
            handler.activity.emptyView.setVisibility(View.VISIBLE);
            handler.activity.clearButton.setVisibility(View.GONE);
        }
    }

}
