/*
 * Click handler for the delete area of one ServiceAdapter row: it passes the clicked view and the
 * stored position to the adapter's listener when one is set.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class ServiceDeleteClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, position);
        }
    }

    final ServiceAdapter adapter;
    final int position;

    ServiceDeleteClickListener(ServiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
