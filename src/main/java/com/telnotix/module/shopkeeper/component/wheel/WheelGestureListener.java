/*
 * Turns touch gestures on a wheel into scrolling. A drag moves the wheel directly, while a fling
 * starts the wheel's Scroller and its chain of animation messages. A touch-down stops any scroll
 * that is under way.
 */
package com.telnotix.module.shopkeeper.component.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelTimeView wheel;

    WheelGestureListener(WheelTimeView wheelView) {
        this.wheel = wheelView;
    }

    public boolean onDown(MotionEvent event) {
        // Returns true only when it stops a running scroll.
        if (wheel.isScrollingPerformed) {
            wheel.scroller.forceFinished(true);
            wheel.clearMessages();
            return true;
        } else
            return false;
    }

    public boolean onScroll(MotionEvent event1, MotionEvent event2,
                            float distanceX, float distanceY) {
        wheel.startScrolling();
        wheel.doScroll((int) -distanceY);
        return true;
    }

    public boolean onFling(MotionEvent event1,
                           MotionEvent event2, float velocityX, float velocityY) {
        // The fling starts from the current pixel position: item index times item height, plus the
        // offset.
        wheel.lastScrollY = wheel.currentItem
                * wheel.getItemHeight() + wheel.scrollingOffset;
        // A cyclic wheel gets limits of plus and minus Integer.MAX_VALUE; any other wheel is held
        // between 0 and the full list height.
        int i = (wheel.isCyclic) ? 2147483647 : wheel.adapter.getItemsCount()
                * wheel.getItemHeight();
        int j = (wheel.isCyclic) ? -i : 0;
        wheel.scroller.fling(0, wheel.lastScrollY, 0,
                (int) -velocityY / 2, 0, 0, j, i);
        // Message 0 makes ScrollHandler call justify when the fling ends.
        wheel.setNextMessage(0);
        return true;
    }
}
