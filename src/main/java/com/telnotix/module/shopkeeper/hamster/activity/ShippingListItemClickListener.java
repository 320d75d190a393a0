/*
 * Item click handler for the shipping list. It records the tapped shipping option on the activity
 * and asks the presenter to set it for the current order.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.ShippingListAdapter;

class ShippingListItemClickListener implements ShippingListAdapter.OnItemClickListener {
    final SK_ShippingListActivity activity;

    ShippingListItemClickListener(SK_ShippingListActivity sK_ShippingListActivity) {
        this.activity = sK_ShippingListActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The selection is kept on the activity, so it is still available after this call returns.
        this.activity.selectedShipping = this.activity.adapter.getShippingAt(position);
        this.activity.presenter.setShipping(this.activity.orderId, this.activity.selectedShipping.getShipping_id());
    }
}
