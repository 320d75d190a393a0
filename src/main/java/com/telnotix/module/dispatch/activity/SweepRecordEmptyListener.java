package com.telnotix.module.dispatch.activity;

import com.telnotix.module.dispatch.adapter.SweepRecordAdapter;

/**
 * Called after an item of the record list has been deleted.
 * Switches to the empty view once no records are left.
 */
class SweepRecordEmptyListener implements SweepRecordAdapter.OnItemDeletedListener {

    final SweepRecordHandler activity;

    SweepRecordEmptyListener(SweepRecordHandler activity) {
        this.activity = activity;
    }

    @Override
    public void onItemDeleted() {
        // Runs after every deletion, so the empty view appears once the last displayed record is
        // gone. While any record remains, visibility is left as it is.
        if (activity.activity.displayedList.size() == 0) {
            activity.activity.listView.setVisibility(android.view.View.GONE);
            activity.activity.emptyView.setVisibility(android.view.View.VISIBLE);
            activity.activity.clearTextView.setVisibility(android.view.View.GONE);
        }
    }
}
