/*
 * Selects tab_three on the TabsFragment that created this listener. TabThreeClickListener does the
 * same.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

class TabThreeAltClickListener implements View.OnClickListener {
    final TabsFragment fragment;

    TabThreeAltClickListener(TabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab("tab_three");
    }

}
