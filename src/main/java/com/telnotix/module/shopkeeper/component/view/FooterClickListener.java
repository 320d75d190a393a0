/*
 * Forwards a click on the footer view to the list, which starts loading more items.
 */
package com.telnotix.module.shopkeeper.component.view;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
    final XListView listView;

    FooterClickListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.startLoadMore();
    }
}
