/*
 * Each click flips the list view's isSelectedAll flag and pushes it to the adapter's
 * setAllChecked, so rows follow the flag rather than their own current state.
 */
package com.telnotix.module.shops.view;

import android.view.View;

class NewShopGoodsSelectAllListener implements View.OnClickListener {
    final NewShopGoodsCartListView listView;

    NewShopGoodsSelectAllListener(NewShopGoodsCartListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
	if (listView.isSelectedAll) {
	    listView.isSelectedAll = false;
	} else {
	    listView.isSelectedAll = true;
	}
	listView.mAdapter.setAllChecked(listView.isSelectedAll);
    }

}
