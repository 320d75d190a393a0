/*
 * Forwards a tap on a category row's name text to the adapter's listener with the position
 * captured at bind time, and does nothing while no listener is set.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class CategoryNameClickListener implements View.OnClickListener {

    final CategoryAdapter adapter;
    final int position;

    CategoryNameClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, position);
        }
    }
}
