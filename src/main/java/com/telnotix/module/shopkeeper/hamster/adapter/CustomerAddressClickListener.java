/*
 * Forwards a click on a customer address row to the adapter's onItemClickListener through
 * onItemAction, with the row position fixed at construction.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

/**
 * 按钮点击事件对应的listener
 */
class CustomerAddressClickListener implements View.OnClickListener {
    final CustomerAddressListAdapter adapter;
    final int position;

    CustomerAddressClickListener(CustomerAddressListAdapter adapter, int position) {
        this.adapter= adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, and the click is ignored while it is null.
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemAction(v, position);
        }
    }
}
