/*
 * Animator callbacks for showing the cart list of a SearchShopGoodsActivity. Both views are made
 * visible when the animation starts, and at the end the list's layout params are only logged.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.FrameLayout;

import com.telnotix.utils.DebugLog;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class SearchShopGoodsShowAnimListener extends AnimatorListenerAdapter {
    final SearchShopGoodsActivity activity;

    SearchShopGoodsShowAnimListener(SearchShopGoodsActivity shopGoodsActivity) {
        activity = shopGoodsActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The cast needs cartListView's parent to be a FrameLayout; any other parent throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.cartListView.getLayoutParams();
        DebugLog.info("params.height  " + params.height);
        DebugLog.info("params.topMargin  " + params.topMargin);
        DebugLog.info("params.bottomMargin  " + params.bottomMargin);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Visibility is set at the start rather than the end so that the animated motion can be
        // seen on screen.
        activity.empty_view.setVisibility(View.VISIBLE);
        activity.cartListView.setVisibility(View.VISIBLE);
    }
}
