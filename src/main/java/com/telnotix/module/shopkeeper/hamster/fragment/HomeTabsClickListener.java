/*
 * Forwards a home tab tap to handleHomeClick on the TabsFragment returned by getInstance, not to
 * the stored fragment.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

class HomeTabsClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeTabsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TabsFragment.getInstance().handleHomeClick();
    }
}
