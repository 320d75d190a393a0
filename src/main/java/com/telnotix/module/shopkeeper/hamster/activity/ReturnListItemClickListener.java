package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.ReturnListAdapter;

/**
 * Receives taps on items of the return list in the orders fragment and takes no action: the switch
 * holds only a default branch, so every view id simply breaks out.
 */
class ReturnListItemClickListener implements ReturnListAdapter.OnReturnItemClickListener {
    final OrdersFragment fragment;

    ReturnListItemClickListener(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {

            default:
                break;
        }
    }
}
