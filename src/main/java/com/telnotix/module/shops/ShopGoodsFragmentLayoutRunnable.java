/*
 * Sets up the header only once the fragment activity's ViewPager has exactly one child per
 * fragment. It initialises llHeadAll and registers a move listener that shows or hides the header.
 * When the counts differ, it does nothing.
 */
package com.telnotix.module.shops;

class ShopGoodsFragmentLayoutRunnable implements Runnable {
    final ShopGoodsFragmentActivity activity;

    ShopGoodsFragmentLayoutRunnable(ShopGoodsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.fragments.size() == this.activity.viewpager.getChildCount()) {
            this.activity.llHeadAll.init();
            this.activity.llHeadAll.setMoveMentListener(new ShopGoodsFragmentMoveListener(this));
        }
    }
}
