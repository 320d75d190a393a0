/*
 * Each click flips the cart view's isSelectedAll flag and passes it to the adapter's checkAll, so
 * rows follow the flag rather than their own current state.
 */
package com.telnotix.module.shops.view;

import android.view.View;

class ShopGoodsSelectAllListener implements View.OnClickListener {
    final ShopGoodsCartListView cartListView;

    ShopGoodsSelectAllListener(ShopGoodsCartListView cartListView) {
        this.cartListView = cartListView;
    }

    @Override
    public void onClick(View v) {
	if (cartListView.isSelectedAll) {
	    cartListView.isSelectedAll = false;
	} else {
	    cartListView.isSelectedAll = true;
	}
	cartListView.mAdapter.checkAll(cartListView.isSelectedAll);
    }

}
