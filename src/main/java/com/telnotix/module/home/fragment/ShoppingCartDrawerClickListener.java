/*
 * Click handler on the cart screen that opens the drawer held in the hosting activity's dl field,
 * the same way the Found screen's handler does.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

class ShoppingCartDrawerClickListener implements View.OnClickListener
  {
      final OldShoppingCartFragment fragment;

    ShoppingCartDrawerClickListener(OldShoppingCartFragment cartFragment)
    {
        fragment = cartFragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.activity.dl.open();
    }
  }
