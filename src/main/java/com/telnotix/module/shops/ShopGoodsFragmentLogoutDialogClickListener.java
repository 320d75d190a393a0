/*
 * On each click, shows the fragment activity's cart list and then dismisses the MyDialog passed in
 * at construction.
 */
package com.telnotix.module.shops;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class ShopGoodsFragmentLogoutDialogClickListener implements View.OnClickListener {
    final ShopGoodsFragmentActivity activity;
    final MyDialog dialog;

    ShopGoodsFragmentLogoutDialogClickListener(ShopGoodsFragmentActivity activity, MyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.showCartList();
        this.dialog.dismiss();
    }
}
