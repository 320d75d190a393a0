/*
 * Keeps the group-buy page indicator in step with the banner. On each page change, the previous
 * dot is disabled and the new one enabled.
 */
package com.telnotix.module.home.fragment;

import android.support.v4.view.ViewPager;

/**
 * Moves the enabled indicator along with the selected group-buy page.
 */
class HomeBannerPageListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    HomeBannerPageListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // The page index is folded into the range of groupBuyGoods; for example, with 3 goods,
        // page 7 becomes 7 % 3 = 1. An empty list makes this modulo throw ArithmeticException.
        position = position % fragment.homeRequest.groupBuyGoods.size();
        fragment.groupBuyIndicatorGroup.getChildAt(fragment.pageIndex).setEnabled(false);
        fragment.groupBuyIndicatorGroup.getChildAt(position).setEnabled(true);
        // pageIndex stores the dot that is on now, so the next page change knows which dot to turn
        // off.
        fragment.pageIndex = position;
    }

    @Override
    public void onPageScrolled(int position, float arg1, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }
}
