/*
 * Selects tab_two on the TabsFragment that created this listener. TabTwoClickListener does the
 * same.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

class TabTwoAltClickListener implements View.OnClickListener {
    final TabsFragment fragment;

    TabTwoAltClickListener(TabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab("tab_two");
    }

}
