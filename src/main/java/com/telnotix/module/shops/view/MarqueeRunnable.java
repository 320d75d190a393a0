/*
 * Performs one step of UpMarqueeView's rotation, run on the view's handler. It re-posts the view's
 * mRunnable so the cycle repeats.
 */
package com.telnotix.module.shops.view;

import com.telnotix.utils.DebugLog;

// Moves to the next item, wrapping around, and schedules the next step.
class MarqueeRunnable implements Runnable {
    final UpMarqueeView marqueeView;

    MarqueeRunnable(UpMarqueeView upMarqueeView) {
        this.marqueeView = upMarqueeView;
    }

    @Override
    public void run() {
        // startPlay sets the index to -1, so the first run shows item 0. With 3 items the index
        // runs 0, 1, 2, 0.
        marqueeView.currentOfTopline++;

        if (marqueeView.currentOfTopline >= marqueeView.datas.size()) {
            marqueeView.currentOfTopline = 0;
        }

        DebugLog.info("currentOfTopline" + marqueeView.currentOfTopline);
        marqueeView.changData(marqueeView.currentOfTopline);
        marqueeView.handler.postDelayed(marqueeView.mRunnable, marqueeView.mDuration);
    }
}
