/*
 * Forwards a click on an AddressManageBalanceAdapter row to that adapter's itemClickListener. It
 * passes the clicked view and the row position fixed at construction, and does nothing when no
 * listener is set.
 */
package com.telnotix.module.shopping.adapter;

import android.view.View;

class BalanceClickListener implements View.OnClickListener {

    final AddressManageBalanceAdapter adapter;
    final int position;

    BalanceClickListener(AddressManageBalanceAdapter adapter, int position) {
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
