package com.telnotix.module.shops;

import android.view.View;
import android.widget.FrameLayout;

import com.nineoldandroids.a.a;

/**
 * Animator listener for showing the cart list.
 */
class ShopGoodsFragmentShowEmptyAnimator extends com.nineoldandroids.a.b {
    final ShopGoodsFragmentActivity activity;

    ShopGoodsFragmentShowEmptyAnimator(ShopGoodsFragmentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(a aVar) {
        super.a(aVar);
        // The layout params are fetched but not used.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.activity.cartListView.getLayoutParams();
    }
    @Override
    public void b(a aVar) {
        super.b(aVar);
        // Shows the empty view and the cart list together.
        this.activity.empty_view.setVisibility(View.VISIBLE);
        this.activity.cartListView.setVisibility(View.VISIBLE);
    }
}
