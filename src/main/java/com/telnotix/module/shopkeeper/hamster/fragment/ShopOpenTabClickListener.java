/*
 * Switches the shared TabsFragment to tab 1, passing an empty string, when clicked.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

class ShopOpenTabClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    ShopOpenTabClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TabsFragment.getInstance().showTab(1, "");
    }
}
