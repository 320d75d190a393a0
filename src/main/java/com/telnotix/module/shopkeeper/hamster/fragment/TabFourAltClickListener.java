/*
 * Selects tab_four on the TabsFragment that created this listener. TabFourClickListener does the
 * same for another view.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

class TabFourAltClickListener implements View.OnClickListener {
    final TabsFragment fragment;

    TabFourAltClickListener(TabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab("tab_four");
    }

}
