/*
 * Forwards a click on a GoodsAdapter2 row's delete area to the adapter's item listener, with the
 * position fixed at bind time; nothing happens if no listener is set.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final GoodsAdapter2 adapter;
    final int position;

    DeleteClickListener(GoodsAdapter2 adapter,int position) {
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
