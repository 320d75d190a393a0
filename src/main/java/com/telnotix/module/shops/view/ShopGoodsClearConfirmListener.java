/*
 * Positive-button handler for the clear-cart dialog. It hands the adapter's getRecIds result to
 * the cart view's onGoodsListRemoved callback, then closes the dialog.
 */
package com.telnotix.module.shops.view;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class ShopGoodsClearConfirmListener implements View.OnClickListener {
    
    ShopGoodsClearConfirmListener(ShopGoodsClearListener shopGoodsClearListener, MyDialog myDialog) {
        this.clearListener = shopGoodsClearListener;
        this.dialog = myDialog;
    }
    
    final ShopGoodsClearListener clearListener;
    final MyDialog dialog;

    @Override
    public void onClick(View v) {
        // ShopGoodsClearListener only shows this dialog while that callback is non-null.
        clearListener.cartListView.cartNumberChangeListener.onGoodsListRemoved(clearListener.cartListView.mAdapter.getRecIds());
	dialog.dismiss();
    }

}
