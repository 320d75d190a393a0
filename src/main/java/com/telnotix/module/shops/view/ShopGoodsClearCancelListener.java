/*
 * Negative-button handler for the clear-cart dialog built by ShopGoodsClearListener. It just
 * closes the dialog and leaves the cart as it is.
 */
package com.telnotix.module.shops.view;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class ShopGoodsClearCancelListener implements View.OnClickListener {
    
    ShopGoodsClearCancelListener(ShopGoodsClearListener shopGoodsClearListener,
            MyDialog myDialog) {
         this.clearListener = shopGoodsClearListener;
         this.dialog = myDialog;
    }
    
    final ShopGoodsClearListener clearListener;
    final MyDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
