/*
 * Feeds a ViewPager from a fixed list of views and reports an almost endless page count when there
 * are two or more, so paging can wrap around. Each requested position is folded onto a list index.
 * The matching view is detached from any earlier parent before it is added to the pager's
 * container, which lets the same few views serve every position.
 */
package com.telnotix.module.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

public class CirculatoryPagerAdapter extends PagerAdapter {
    public ArrayList<View> views;
    View currentView;

    public CirculatoryPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        if (views.size() == 0) {
            return 0;
        } else if (views.size() == 1) {
            return 1;
        } else {
            // Positions keep growing up to Integer.MAX_VALUE, and instantiateItem folds each one
            // back onto the list.
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (views.size() == 0) {
            return null;
        } else if (views.size() == 1) {
            currentView = views.get(position);
            ViewParent single = currentView.getParent();
            if (single != null) {
                ((ViewGroup) single).removeView(currentView);
            }
            container.addView(currentView);
            return currentView;
        } else {
            // Folds a position onto the list; for example, position 7 with 3 views gives index 1.
            // The negative check keeps the index in range if the remainder comes out below zero.
            int index = position % views.size();

            if (index < 0) {
                index = index + views.size();
            }

            currentView = views.get(index);

            // destroyItem leaves views attached, so a reused view may still sit in a container. It
            // must be removed there first, because addView rejects a child that already has a
            // parent.
            ViewParent vp = currentView.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(currentView);
            }

            container.addView(currentView);
            return currentView;
        }

    }

    //every item is recreated on notifyDataSetChanged()
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
