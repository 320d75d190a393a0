/*
 * Selects tab_one, then marks tabOneClicked on the fragment. It has the same effect as
 * TabOneSelectClickListener.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

class TabOneSelectAltClickListener implements View.OnClickListener {
    final TabsFragment fragment;

    TabOneSelectAltClickListener(TabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab("tab_one");
        // Set only after selectTab returns, so code run inside selectTab still sees the earlier
        // flag value.
        fragment.tabOneClicked = true;
    }

}
