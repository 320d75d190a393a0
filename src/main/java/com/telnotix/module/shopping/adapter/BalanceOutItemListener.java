/*
 * Passes a click on an AddressManageBalanceOutAdapter row to onAddressAction of the adapter's
 * itemClickListener. The position is fixed when the listener is created, and nothing happens while
 * no listener is set.
 */
package com.telnotix.module.shopping.adapter;

import android.view.View;

class BalanceOutItemListener implements View.OnClickListener {

    final AddressManageBalanceOutAdapter adapter;
    final int position;

    BalanceOutItemListener(AddressManageBalanceOutAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onAddressAction(v, position);
        }
    }
}
