package com.telnotix.module.dispatch.activity;

import android.content.Intent;

import com.telnotix.module.shops.view.UpMarqueeView;

/**
 * A tap on the grab marquee opens the grab screen with the orders open for grabbing.
 */
class MarqueeGrabListener implements UpMarqueeView.ItemClickListener {

    final DispatchMainActivity activity;

    MarqueeGrabListener(DispatchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // position is ignored: every marquee item opens the same grab screen, and no extras are
        // sent.
        activity.startActivity(new Intent(activity, DispatchGrabSingleActivity.class));
    }
}
