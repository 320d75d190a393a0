package com.telnotix.module.home.fragment;

import android.view.View;

class ShoppingCartActionClickListener implements View.OnClickListener
  {
      final OldShoppingCartFragment fragment;

    ShoppingCartActionClickListener(OldShoppingCartFragment cartFragment)
    {
        fragment = cartFragment;
    }

    @Override
    public void onClick(View view)
    {
        // Passes the click to the hosting activity, which switches to the home tab.
        fragment.activity.showHomeTab();
    }
  }
