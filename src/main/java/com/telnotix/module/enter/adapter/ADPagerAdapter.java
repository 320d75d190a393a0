/*
 * Pager adapter over a fixed list of views that are already built. Each page is the view itself:
 * it is added to the container when the page is created and removed when the page is destroyed.
 */
package com.telnotix.module.enter.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Serves the start screen's prebuilt ad pages.
 */
public class ADPagerAdapter extends PagerAdapter {
    private final ArrayList<View> views;

    public ADPagerAdapter(Context context, ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity test works because instantiateItem returns the view itself as the page
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position, so the list must not change while the pager still holds pages.
        container.removeView(views.get(position));
    }
}
