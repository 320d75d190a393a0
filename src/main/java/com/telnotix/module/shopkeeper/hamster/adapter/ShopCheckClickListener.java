/*
 * Passes a click to the owning adapter's listener along with the row position fixed at creation.
 * The listener is read at click time, and the click is dropped while it is null.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class ShopCheckClickListener implements View.OnClickListener {
    final ShopCheckAdapter owner;
    final int position;

    ShopCheckClickListener(ShopCheckAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onItemClick(v, position);
        }
    }
}
