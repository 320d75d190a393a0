/*
 * Click listener that calls refresh() on the TabsFragment returned by TabsFragment.getInstance()
 * whenever its view is clicked.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

class TabsRefreshClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    TabsRefreshClickListener(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TabsFragment.getInstance().refresh();
    }
}
