/*
 * Passes a click on a category row's child view, together with its fixed row position, to the
 * adapter's listener.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

/**
 * 按钮点击事件对应的listener
 */
class CategoryListItemClickListener implements View.OnClickListener {
    final CategoryListAdapter adapter;
    final int position;

    CategoryListItemClickListener(CategoryListAdapter adapter, int position) {
        this.adapter= adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when clicked, not captured, so later assignments take effect.
        if (adapter.listener != null) {
            adapter.listener.onItemChildClick(v, position);
        }
    }
}
