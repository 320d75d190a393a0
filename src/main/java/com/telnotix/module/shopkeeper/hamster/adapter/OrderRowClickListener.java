/*
 * Forwards a click on a NewOrdersListAdapter row to that adapter's item listener with the position
 * captured at bind time; without a listener the click is dropped.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class OrderRowClickListener implements View.OnClickListener {
    final NewOrdersListAdapter adapter;
    final int position;

    OrderRowClickListener(NewOrdersListAdapter adapter, int position) {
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
