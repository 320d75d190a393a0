package com.telnotix.module.dispatch.activity;

import android.view.View;

import com.telnotix.expand.banner.GrabBannerView;
import com.telnotix.module.dispatch.model.OrderInfo;

/**
 * Handles clicks on banner items in the grab-single guide view
 * by grabbing the clicked order.
 */
class GrabSingleBannerClickListener implements GrabBannerView.BannerClickListener {

    final DispatchGrabSingleActivity activity;

    GrabSingleBannerClickListener(DispatchGrabSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerClick(View view, Object item) {
        // The flag is raised before the request. The item is cast to OrderInfo, so any other
        // banner item type throws ClassCastException.
        activity.grabInProgress = true;
        activity.dataModel.grab(((OrderInfo) item).getOrderSn());
    }
}
