/*
 * Click handler for the name text of one CategoryFilterAdapter row: it forwards the clicked view
 * and the position captured at bind time to the adapter's listener when one is set.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class FilterNameClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, position);
        }
    }

    final CategoryFilterAdapter adapter;
    final int position;

    FilterNameClickListener(CategoryFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
