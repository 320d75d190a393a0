/*
 * Positive-button handler for CartDeleteListener's dialog: it loads every goods entry of the
 * long-clicked otherAdapter group into the fragment's cartGoods list, asks the fragment to delete
 * them, then closes the dialog.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class CartDeleteConfirmListener implements View.OnClickListener {
    final CartDeleteListener parent;
    final int position;
    final MyDialog dialog1;

    CartDeleteConfirmListener(CartDeleteListener parent, int position, MyDialog dialog1) {
        this.parent = parent;
        this.position = position;
        this.dialog1 = dialog1;
    }

    @Override
    public void onClick(View v) {
        // Clearing first means deleteSelectedGoods sees only this group's goods and nothing left
        // from an earlier selection.
        parent.fragment.cartGoods.clear();
        parent.fragment.cartGoods.addAll(parent.fragment.otherAdapter.getGoodsItem(position).getGoods_list());
        parent.fragment.deleteSelectedGoods();
        dialog1.dismiss();
    }
}
