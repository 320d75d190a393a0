/*
 * Click handler tied to one ShippingListAdapter row position. It forwards the clicked view and
 * that position to the adapter's itemClickListener, and does nothing when that listener is null.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class ShippingClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position);
        }
    }

    final ShippingListAdapter adapter;
    final int position;

    ShippingClickListener(ShippingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
