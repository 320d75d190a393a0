/*
 * Selects tab_four on the TabsFragment that created this listener, when its view is clicked.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

class TabFourClickListener implements View.OnClickListener {
    final TabsFragment fragment;

    TabFourClickListener(TabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab("tab_four");
    }

}
