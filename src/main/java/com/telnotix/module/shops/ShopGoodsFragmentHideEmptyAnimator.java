/*
 * Finishes hiding the fragment activity's cart list. When the animation ends, it hides the empty
 * view, makes the cart list invisible and puts its translationY back to 0.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.FrameLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ShopGoodsFragmentHideEmptyAnimator extends AnimatorListenerAdapter {
    final ShopGoodsFragmentActivity activity;

    ShopGoodsFragmentHideEmptyAnimator(ShopGoodsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator aVar) {
        super.onAnimationEnd(aVar);
        this.activity.empty_view.setVisibility(View.GONE);
        this.activity.cartListView.setVisibility(View.INVISIBLE);
        // Translation is reset after the list is hidden, so the next show starts from the list's
        // layout position. INVISIBLE, unlike GONE, keeps the list's space in the layout.
        this.activity.cartListView.setTranslationY(0.0f);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.activity.cartListView.getLayoutParams();
    }

    @Override
    public void onAnimationStart(Animator aVar) {
        super.onAnimationStart(aVar);
    }
}
