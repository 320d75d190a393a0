/*
 * Positive button of the shop delete dialog: it fills the fragment's goodsList with all goods of
 * the seller at position, runs deleteCartItems on them, and closes the dialog.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class ShoppingCartRemoveConfirmListener implements View.OnClickListener
  {
      final ShoppingCartItemClickListener itemListener;
    final int position;
    final MyDialog dialog;

    ShoppingCartRemoveConfirmListener(ShoppingCartItemClickListener itemClickListener, int sellerPosition, MyDialog myDialog)
    {
        itemListener = itemClickListener;
        position = sellerPosition;
        dialog = myDialog;
    }

    @Override
    public void onClick(View view)
    {
        // Clearing before addAll keeps only this seller's goods in the batch to delete.
        itemListener.fragment.goodsList.clear();
        itemListener.fragment.goodsList.addAll(itemListener.fragment.adapter.getSellerItem(position).getGoods_list());
        itemListener.fragment.deleteCartItems();
        dialog.dismiss();
    }
  }
