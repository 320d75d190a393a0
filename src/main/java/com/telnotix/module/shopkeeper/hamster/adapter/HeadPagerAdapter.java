/*
 * Shows a public list of ready-made page views in a pager, one page per list entry, and pageViews
 * must be assigned before the pager asks for a count. Page views are never removed from the
 * container when the pager destroys a page.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

public class HeadPagerAdapter extends PagerAdapter {

	public ArrayList<View> pageViews;


	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	/**
	 * Since nothing is detached here, instantiateItem removes a view from any old parent before
	 * adding it again.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		
	}

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Object obj;

        // With a single page the position is used as it is, and the view is added with no parent
        // check.
        if (pageViews.size()==1) {
            obj = pageViews.get(position);
            container.addView(pageViews.get(position));
        }else {
            // The position is reduced onto the list. For example, position 7 with 3 pages gives 1,
            // and position -1 gives -1, which becomes 2.
            int i = position % pageViews.size();
            if (i < 0) {
                i += pageViews.size();
            }
            obj = pageViews.get(i);
            ViewParent vp =((View)obj).getParent();
            if (vp != null){
                ViewGroup parent = (ViewGroup)vp;
                parent.removeView((View)obj);
            }
            container.addView((View)obj);
        }
        return obj;
    }
}
