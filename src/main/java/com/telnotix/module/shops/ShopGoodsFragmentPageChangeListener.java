/*
 * Keeps the header tabs in step with the fragment activity's ViewPager. Each selected page index
 * is passed to llHeadAll.changeSelect and stored on the pager as an Integer tag. The scroll
 * callbacks do nothing.
 */
package com.telnotix.module.shops;

import android.support.v4.view.ViewPager;

class ShopGoodsFragmentPageChangeListener implements ViewPager.OnPageChangeListener {
    final ShopGoodsFragmentActivity activity;

    ShopGoodsFragmentPageChangeListener(ShopGoodsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }
    @Override
    public void onPageSelected(int position) {
        this.activity.llHeadAll.changeSelect(position);
        this.activity.viewpager.setTag(Integer.valueOf(position));
    }
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
