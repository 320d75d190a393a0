/*
 * Cancel-button handler of the on/off-sale confirm dialog; it only dismisses the fragment's
 * confirmDialog and changes no goods state.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

class GoodsSaleDialogCancelListener implements View.OnClickListener {
    final GoodsItemClickListener goodsItemListener;

    GoodsSaleDialogCancelListener(GoodsItemClickListener listener) {
        this.goodsItemListener = listener;
    }

    @Override
    public void onClick(View v) {
        goodsItemListener.goodsFragment.confirmDialog.dismiss();
    }
}
