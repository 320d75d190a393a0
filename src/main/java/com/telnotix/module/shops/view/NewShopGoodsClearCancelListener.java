/*
 * Negative-button handler for the clear-cart dialog built by NewShopGoodsClearListener. It only
 * closes the dialog and leaves the cart untouched.
 */
package com.telnotix.module.shops.view;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class NewShopGoodsClearCancelListener implements View.OnClickListener {
    
    NewShopGoodsClearCancelListener(NewShopGoodsClearListener newShopGoodsClearListener,
            MyDialog myDialog) {
         this.clearListener = newShopGoodsClearListener;
         this.dialog = myDialog;
    }
    
    final NewShopGoodsClearListener clearListener;
    final MyDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
