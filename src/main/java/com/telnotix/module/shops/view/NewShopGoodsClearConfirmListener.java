/*
 * Positive-button handler for the clear-cart dialog. It hands the adapter's checked record ids to
 * the list view's onGoodsListRemoved callback, then closes the dialog.
 */
package com.telnotix.module.shops.view;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class NewShopGoodsClearConfirmListener implements View.OnClickListener {
    
    NewShopGoodsClearConfirmListener(NewShopGoodsClearListener newShopGoodsClearListener, MyDialog myDialog) {
        this.clearListener = newShopGoodsClearListener;
        this.dialog = myDialog;
    }
    
    final NewShopGoodsClearListener clearListener;
    final MyDialog dialog;

    @Override
    public void onClick(View v) {
	// NewShopGoodsClearListener only opens this dialog when that callback is non-null.
	clearListener.listView.cartNumberChangeListener.onGoodsListRemoved(clearListener.listView.mAdapter.getCheckedRecIds());
	dialog.dismiss();
    }

}
