/*
 * Selects tab_three on the TabsFragment that created this listener, when its view is clicked.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

class TabThreeClickListener implements View.OnClickListener {
    final TabsFragment fragment;

    TabThreeClickListener(TabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab("tab_three");
    }

}
