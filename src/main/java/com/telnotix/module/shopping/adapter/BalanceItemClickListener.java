/*
 * Click handler for an AddressManageBalanceAdapter row. It calls the adapter's
 * itemClickListener.onAddressAction with the clicked view and the stored position, and skips the
 * call when no listener is registered.
 */
package com.telnotix.module.shopping.adapter;

import android.view.View;

class BalanceItemClickListener implements View.OnClickListener {

    final AddressManageBalanceAdapter adapter;
    final int position;

    BalanceItemClickListener(AddressManageBalanceAdapter adapter, int position) {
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
