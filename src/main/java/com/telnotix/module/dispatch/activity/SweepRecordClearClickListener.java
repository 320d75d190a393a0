/*
 * Clears both in-memory lists and sweepDb before notifying the adapter, so the redraw finds no
 * rows. It then swaps the list for the empty view, hides the clear action, and closes the dialog.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;

/**
 * Confirms "clear all records": empties the lists and the stored records.
 */
class SweepRecordClearClickListener implements View.OnClickListener {

    final DispatchSweepRecordActivity activity;

    SweepRecordClearClickListener(DispatchSweepRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.displayedList.clear();
        activity.recordList.clear();
        activity.sweepDb.deleteAll();
        activity.recordAdapter.notifyDataSetChanged();
        activity.listView.setVisibility(android.view.View.GONE);
        activity.emptyView.setVisibility(android.view.View.VISIBLE);
        activity.clearTextView.setVisibility(android.view.View.GONE);
        activity.clearDialog.dismiss();
    }
}
