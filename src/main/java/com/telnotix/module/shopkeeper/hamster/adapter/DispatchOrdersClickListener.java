/*
 * Forwards a click in the dispatch order list to the adapter's onItemClickListener, with the row
 * position given at construction.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

/**
 * 按钮点击事件对应的listener
 */
class DispatchOrdersClickListener implements View.OnClickListener {
    final DispatchOrdersAdapter adapter;
    final int position;

    DispatchOrdersClickListener(DispatchOrdersAdapter adapter, int position) {
        this.adapter= adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the click happens, and nothing is done while it is null.
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(v, position);
        }
    }
}
