/*
 * Cancel-button handler of the goods delete confirm dialog; it only dismisses the fragment's
 * confirmDialog and leaves the list unchanged.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

class GoodsDialogCancelListener implements View.OnClickListener {
    final GoodsItemClickListener goodsItemListener;

    GoodsDialogCancelListener(GoodsItemClickListener listener) {
        this.goodsItemListener = listener;
    }

    @Override
    public void onClick(View v) {
        goodsItemListener.goodsFragment.confirmDialog.dismiss();
    }
}
