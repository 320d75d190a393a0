/*
 * Relays a click on a category row's child view to the adapter's listener, along with the position
 * given at construction.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

/**
 * 按钮点击事件对应的listener
 */
class CategoryListRowClickListener implements View.OnClickListener {
    final CategoryListAdapter adapter;
    final int position;

    CategoryListRowClickListener(CategoryListAdapter adapter, int position) {
        this.adapter= adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped if listener is null.
        if (adapter.listener != null) {
            // The position is the value passed to the constructor, not looked up again at click
            // time.
            adapter.listener.onItemChildClick(v, position);
        }
    }
}
