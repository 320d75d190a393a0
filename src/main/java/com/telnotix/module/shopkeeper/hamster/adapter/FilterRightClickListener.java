/*
 * Click handler for the right filter area of one CategoryFilterAdapter row. It calls the same
 * onItemClick as the name handler, so the listener can tell the two apart only by the view passed
 * in.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class FilterRightClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, position);
        }
    }

    final CategoryFilterAdapter adapter;
    final int position;

    FilterRightClickListener(CategoryFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
