/*
 * Prepares the cart list's show animation. When it starts, the empty view and the cart list are
 * both made visible. The end callback only calls the adapter default.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.FrameLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ShopGoodsFragmentShowEmptyAnimator extends AnimatorListenerAdapter {
    final ShopGoodsFragmentActivity activity;

    ShopGoodsFragmentShowEmptyAnimator(ShopGoodsFragmentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAnimationEnd(Animator aVar) {
        super.onAnimationEnd(aVar);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.activity.cartListView.getLayoutParams();
    }
    @Override
    public void onAnimationStart(Animator aVar) {
        super.onAnimationStart(aVar);
        // Visibility has to be set at start and not at end, because an INVISIBLE list would move
        // through the whole animation unseen.
        this.activity.empty_view.setVisibility(View.VISIBLE);
        this.activity.cartListView.setVisibility(View.VISIBLE);
    }
}
