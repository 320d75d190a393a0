/*
 * Click handler for one CategoryListAdapter row: it passes the clicked view and the row position
 * stored at bind time to the adapter's listener, and does nothing when none is set.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemChildClick(v, position);
        }
    }

    final CategoryListAdapter adapter;
    final int position;

    CategoryClickListener(CategoryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
