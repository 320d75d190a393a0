package com.telnotix.module.goods.fragment;

/**
 * Host of the goods detail pages: 1 = the description below the goods, 2 = the comments.
 */
public interface PageSelectListener {
	/**
	 * Called with the number of the page now shown, 1 or 2 as listed above.
	 */
	void onPageSelected(int page);
}
