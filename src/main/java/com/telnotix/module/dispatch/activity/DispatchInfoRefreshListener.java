/*
 * Feeds pull-to-refresh and load-more gestures from the list view into the activity's data model,
 * always for the "finished" list; the id argument is not consulted.
 */
package com.telnotix.module.dispatch.activity;

import com.telnotix.module.shopkeeper.component.view.XListView;

class DispatchInfoRefreshListener implements XListView.XListViewListener {
  final DispatchInfoActivity activity;

  DispatchInfoRefreshListener(DispatchInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh(int id) {
    activity.dataModel.fetchListByType("finished",true);
  }

  @Override
  public void onLoadMore(int id) {
    activity.dataModel.loadMoreByType("finished");
  }
}
