/*
 * Pager adapter that shows GalleryImageActivity's prebuilt pageViews directly. Each view is
 * reused, not re-inflated. The view itself serves as the page key, so instantiateItem,
 * isViewFromObject and destroyItem all rely on identity with the list entries.
 */
package com.telnotix.module.enter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GalleryPagerAdapter extends PagerAdapter {
    final GalleryImageActivity activity;
    GalleryPagerAdapter(GalleryImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The returned object is the key the ViewPager later hands to isViewFromObject and
        // destroyItem.
        return addPageView(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because addPageView returns the same view object it added.
        return view == object;
    }

    @Override
    public int getCount() {
        // Reads the live list, so pageViews must be non-null before the pager asks for a count.
        return activity.pageViews.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is taken from the list by position rather than from object; both refer to the
        // same view, since the key is the view.
        container.removeView(activity.pageViews.get(position));
    }

    /**
     * Attaches the stored view for this position to the container and returns it as the page key.
     */
    public View addPageView(ViewGroup container, int position) {
        container.addView(activity.pageViews.get(position));
        return activity.pageViews.get(position);
    }

}
