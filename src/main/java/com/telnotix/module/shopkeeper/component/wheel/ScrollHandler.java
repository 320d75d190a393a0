/*
 * Drives one wheel's scroll animation. Each message advances the wheel's Scroller, scrolls by the
 * change since the last step, and re-posts itself until the scroll ends.
 */
package com.telnotix.module.shopkeeper.component.wheel;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
    final WheelTimeView wheel;

    ScrollHandler(WheelTimeView wheelView) {
        this.wheel = wheelView;
    }

    public void handleMessage(Message message) {
        this.wheel.scroller.computeScrollOffset();
        int i = this.wheel.scroller.getCurrY();
        int j = this.wheel.lastScrollY - i;
        this.wheel.lastScrollY = i;
        if (j != 0)
            this.wheel.doScroll(j);
        // Being within a pixel of the end counts as done, so the scroller is stopped.
        if (Math.abs(i - this.wheel.scroller.getFinalY()) < 1) {
            this.wheel.scroller.getFinalY();
            this.wheel.scroller.forceFinished(true);
        }
        if (!this.wheel.scroller.isFinished()) {
            this.wheel.animationHandler.sendEmptyMessage(message.what);
        } else if (message.what == 0) {
            this.wheel.justify();
        } else {
            this.wheel.finishScrolling();
        }
    }
}
