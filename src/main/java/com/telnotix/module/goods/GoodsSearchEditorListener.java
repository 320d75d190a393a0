/*
 * Handles the search key of the goods list input: it stores the typed keyword on
 * GoodsListActivity, hides the keyboard and requests the goods list again with the current
 * category, filter and sort.
 */
package com.telnotix.module.goods;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telnotix.utils.PriceUtils;

/**
 * The search key of the goods list box reloads the first page with the typed keyword.
 */
class GoodsSearchEditorListener implements TextView.OnEditorActionListener {
	final GoodsListActivity activity;

	GoodsSearchEditorListener(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			activity.keyword = activity.searchInput.getText().toString();
			activity.hideKeyboard();
			activity.goodsModel.requestGoodsList(PriceUtils.toInt(activity.categoryId), 0, activity.filter, activity.keyword, activity.sortKey, true);
			// Returning true marks the action as handled; other actions return false and get the
			// default handling.
			return true;
		}
		return false;
	}
}
