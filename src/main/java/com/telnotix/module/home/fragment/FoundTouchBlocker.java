/*
 * Returning true from onTouch consumes each event. A view carrying this listener therefore never
 * gets its own touch handling or clicks.
 */
package com.telnotix.module.home.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event.
 */
class FoundTouchBlocker implements View.OnTouchListener {
    final FoundFragment fragment;

    FoundTouchBlocker(FoundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
