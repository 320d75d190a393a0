/*
 * Forwards a click on a NewGoodsAdapter2 row's more icon to the adapter's item listener, passing
 * the position captured at bind time; it does nothing without a listener.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
    final NewGoodsAdapter2 adapter;
    final int position;

    MoreClickListener(NewGoodsAdapter2 adapter,int position) {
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
