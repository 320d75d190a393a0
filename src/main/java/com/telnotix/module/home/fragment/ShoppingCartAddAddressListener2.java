/*
 * Add-address button for the poi-address variant of the cart dialog: it opens AddAddressActivity
 * with fromDialog true under request code 2 and then dismisses loadingDialog.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.location.AddAddressActivity;

class ShoppingCartAddAddressListener2 implements View.OnClickListener
  {
      final ShoppingCartItemClickListener itemListener;

    ShoppingCartAddAddressListener2(ShoppingCartItemClickListener itemClickListener)
    {
        itemListener = itemClickListener;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(itemListener.fragment.activity, AddAddressActivity.class);
        intent.putExtra("fromDialog", true);
        itemListener.fragment.startActivityForResult(intent, 2);
        itemListener.fragment.loadingDialog.dismiss();
    }
  }
