/*
 * Negative button of the seller delete dialog opened from the settle button in edit mode; it only
 * dismisses that dialog, so the cart is left unchanged.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class ShoppingCartDeleteCancelListener implements View.OnClickListener
  {
      final ShoppingCartItemClickListener itemListener;
    final MyDialog dialog;

    ShoppingCartDeleteCancelListener(ShoppingCartItemClickListener itemClickListener, MyDialog myDialog)
    {
        itemListener = itemClickListener;
        dialog = myDialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
  }
