package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.NewOrdersListAdapter;
import com.meltarix.android.fydj.R;

/**
 * Order rows of the search results: the corner icon opens the action popup, the row loads the
 * order's detail (which then opens the detail or the sub-order screen).
 */
class SearchOrderItemListener implements NewOrdersListAdapter.OnItemClickListener {
    final SK_SearchActivity activity;

    SearchOrderItemListener(SK_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The corner icon and the rest of the row report through this one callback; the view id
        // tells them apart.
        if (view.getId() == R.id.iv_orderlist_more) {
            SK_SearchActivity.access$4000(activity, view, activity.ordersAdapter.getOrder(position));
        } else {
            // Only the id is passed on. The detail is fetched before any screen opens.
            activity.orderDetailRequest.requestOrderDetail(activity.ordersAdapter.getOrder(position).getId());
        }
    }
}
