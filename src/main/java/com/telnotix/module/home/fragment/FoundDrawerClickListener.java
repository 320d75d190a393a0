/*
 * Click handler that opens the drawer held in the hosting activity's dl field whenever the bound
 * view is tapped.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

class FoundDrawerClickListener implements View.OnClickListener
  {
      final FoundFragment fragment;

    FoundDrawerClickListener(FoundFragment foundFragment)
    {
        fragment = foundFragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.activity.dl.open();
    }
  }
