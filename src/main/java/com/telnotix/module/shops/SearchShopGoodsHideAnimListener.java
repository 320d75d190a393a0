/*
 * Animator callbacks for hiding the cart list of a SearchShopGoodsActivity. When the hide
 * animation ends, the list and the empty view are taken off screen, the list's slide offset is
 * reset, and its layout params are logged.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.FrameLayout;

import com.telnotix.utils.DebugLog;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class SearchShopGoodsHideAnimListener extends AnimatorListenerAdapter {
    final SearchShopGoodsActivity activity;

    SearchShopGoodsHideAnimListener(SearchShopGoodsActivity shopGoodsActivity) {
        activity = shopGoodsActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.empty_view.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the list's layout space, while the empty view is
        // removed from layout.
        activity.cartListView.setVisibility(View.INVISIBLE);
        // Resetting the translation returns the list to its laid-out position, so the next show
        // animation starts from a known offset.
        activity.cartListView.setTranslationY(0);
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
    }
}
