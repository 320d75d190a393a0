/*
 * Page-change listener for the intro ViewPager. It only copies the selected index into
 * GalleryImageActivity.currentPage; scroll events are ignored.
 */
package com.telnotix.module.enter;

import android.support.v4.view.ViewPager;

class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
    final GalleryImageActivity activity;
    GalleryPageChangeListener(GalleryImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
        // Runs when a page becomes selected, for example after a swipe settles on the third page,
        // which stores 2.
        activity.currentPage = position;
    }
}
