/*
 * Sends both XListView gestures to the data model with the fixed type "finished" and ignores the
 * id argument; pull-to-refresh fetches again with true as the second argument, and load-more asks
 * for further items.
 */
package com.telnotix.module.dispatch.activity;

import com.telnotix.module.shopkeeper.component.view.XListView;

/**
 * Handles refresh and load-more events from the history order list.
 */
class HistoryLoadMoreListener implements XListView.XListViewListener {

    final DispatchHistoryActivity activity;

    HistoryLoadMoreListener(DispatchHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(int id) {
        activity.dataModel.fetchListByType("finished", true);
    }

    @Override
    public void onLoadMore(int id) {
        activity.dataModel.loadMoreByType("finished");
    }
}
