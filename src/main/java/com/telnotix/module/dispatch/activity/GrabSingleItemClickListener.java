package com.telnotix.module.dispatch.activity;

import android.view.View;

import com.telnotix.module.dispatch.adapter.DispatchGrabSingleListAdapter;

/**
 * Handles clicks on items in the grab-single list adapter
 * by grabbing the clicked order.
 */
class GrabSingleItemClickListener implements DispatchGrabSingleListAdapter.OnItemClickListener {

    final DispatchGrabSingleActivity activity;

    GrabSingleItemClickListener(DispatchGrabSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The flag is raised before the grab request is issued. The order number is read from the
        // adapter row at the clicked position.
        activity.grabInProgress = true;
        activity.dataModel.grab(activity.adapter.getDispatchItem(position).getOrderSn());
    }
}
