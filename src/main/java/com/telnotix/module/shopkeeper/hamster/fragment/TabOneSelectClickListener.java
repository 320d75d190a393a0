/*
 * Selects tab_one on the owning TabsFragment and then sets its tabOneClicked flag.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

class TabOneSelectClickListener implements View.OnClickListener {
    final TabsFragment fragment;

    TabOneSelectClickListener(TabsFragment fragment) {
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
