/*
 * Change-address button for the poi-address variant of the cart dialog: it opens LocationActivity
 * under request code 2 and closes the dialog stored in loadingDialog.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.location.LocationActivity;

class ShoppingCartLocationListener2 implements View.OnClickListener
  {
      final ShoppingCartItemClickListener itemListener;

    ShoppingCartLocationListener2(ShoppingCartItemClickListener itemClickListener)
    {
        itemListener = itemClickListener;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(itemListener.fragment.activity, LocationActivity.class);
        itemListener.fragment.startActivityForResult(intent, 2);
        itemListener.fragment.loadingDialog.dismiss();
    }
  }
