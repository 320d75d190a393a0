/*
 * Pages through a public list of views, and with more than one view it loops without end. It does
 * this by reporting Integer.MAX_VALUE pages and reducing every position modulo the list size.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TelnoTixPageAdapter extends PagerAdapter {


	public List<View> pageViews;

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Uses the same reduction as instantiateItem. For example, position 5 with 2 pages removes
		// page 1.
		position %= pageViews.size();
		container.removeView(pageViews.get(position));

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		position %= pageViews.size();
		View view = pageViews.get(position);
		// With 2 pages, positions 1 and 3 share one View. It is detached from its old parent
		// first, because Android's addView rejects a child that already has a parent.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
		return view;

	}

	@Override
	public int getCount() {
		// With 0 or 1 views, the real size is returned and no looping happens.
		return pageViews.size()>1 ? Integer.MAX_VALUE : pageViews.size();
	}


	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return super.getPageTitle(position);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		super.finishUpdate(container);
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

}
