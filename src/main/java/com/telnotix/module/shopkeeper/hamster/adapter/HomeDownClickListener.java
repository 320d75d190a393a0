/*
 * Forwards a click on a HomeDownAdapter row to that adapter's item listener, passing the position
 * captured at bind time; it does nothing when no listener is set.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class HomeDownClickListener implements View.OnClickListener {
    final HomeDownAdapter adapter;
    final int position;

    HomeDownClickListener(HomeDownAdapter adapter,int position) {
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
