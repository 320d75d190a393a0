/*
 * Opens page 8 of the shared TabsFragment with the goods argument when the view is clicked.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

class ServiceGoodsClickListener implements View.OnClickListener {
    final ServiceFragment fragment;

    ServiceGoodsClickListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TabsFragment.getInstance().openPage(8, "goods");
    }
}
