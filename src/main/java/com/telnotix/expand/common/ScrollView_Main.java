/*
 * Extends ScrollView so that one outside listener hears every change of scroll offset. The
 * framework calls onScrollChanged, which first runs ScrollView's own handling and then passes the
 * same four values to whichever listener was set last.
 */
package com.telnotix.expand.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll position change to one listener.
 */
public class ScrollView_Main extends ScrollView {

    public interface ScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Only one listener is held. A later call to setOnScrollListener replaces it, and passing null
     * stops the reports.
     */
    private ScrollChangeListener scrollListener;

    public ScrollView_Main(Context context) {
        this(context, null);
    }

    public ScrollView_Main(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollChangeListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
