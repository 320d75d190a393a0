/*
 * Forwards a click on a NewOrdersListAdapter row to that adapter's item listener, passing the
 * position captured at bind time; it does nothing without a listener.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class OrderClickListener implements View.OnClickListener {
    final NewOrdersListAdapter adapter;
    final int position;

    OrderClickListener(NewOrdersListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(v, position);
        }
    }
}
