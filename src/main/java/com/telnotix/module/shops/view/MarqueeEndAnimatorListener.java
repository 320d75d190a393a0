package com.telnotix.module.shops.view;

import android.view.View;

// Listener of the end animation set; hides the scrolling item.
class MarqueeEndAnimatorListener extends com.nineoldandroids.a.b {
    final UpMarqueeView marqueeView;

    MarqueeEndAnimatorListener(UpMarqueeView upMarqueeView) {
        super();
        this.marqueeView = upMarqueeView;
    }

    @Override
    public void b(com.nineoldandroids.a.a animation) {

        // When the end animation finishes, the sliding item is hidden, so only the static row
        // stays visible until the next slide.
        marqueeView.animotionItem.setVisibility(View.INVISIBLE);
    }

    @Override
    public void a(com.nineoldandroids.a.a animation) {

    }
}
