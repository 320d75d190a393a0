package com.telnotix.module.location.adapter;

import android.view.View;

/**
 * <p>
 * an implementation of OnClickListener for an adapter item for a list or grid
 * <p>
 * you can use this class directly or extend it
 *
 */
class AddressManageItemClickListener implements View.OnClickListener {

    /**
     * Captured when the row is bound, so a click reports the position the row held at that moment.
     */
    final int position;
    final AddressManageAdapter adapter;

    AddressManageItemClickListener(AddressManageAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Read at click time, so a listener set after binding still receives the click; with none
        // set, the click is ignored.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemAction(v, position);
        }
    }
}
