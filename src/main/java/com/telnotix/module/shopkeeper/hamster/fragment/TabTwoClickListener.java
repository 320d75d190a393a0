/*
 * Selects tab_two on the TabsFragment that created this listener, when clicked.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

class TabTwoClickListener implements View.OnClickListener {
    final TabsFragment fragment;

    TabTwoClickListener(TabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab("tab_two");
    }

}
