/*
 * Turns the category list's top-state changes into header visibility. Reaching the top shows the
 * fragment activity's header, and leaving it hides the header. The activity is reached through the
 * runnable that registered this listener.
 */
package com.telnotix.module.shops;

import com.telnotix.module.shops.view.CategoryListParentView;

class ShopGoodsFragmentMoveListener implements CategoryListParentView.MoveMentListener {
    final ShopGoodsFragmentLayoutRunnable outer;

    ShopGoodsFragmentMoveListener(ShopGoodsFragmentLayoutRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onTopStateChanged(boolean isTop) {
        if (isTop) {
            this.outer.activity.showHeader();
        } else {
            this.outer.activity.hideHeader();
        }
    }
}
