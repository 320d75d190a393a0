/*
 * Routes a tap on the second lower grid of the home screen to openOrdersPage. It passes the action
 * of the permission at the tapped position in ordersAdapter.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.HomeDownAdapter;

class HomeDownSecondItemListener implements HomeDownAdapter.OnItemClickListener {
    final HomeFragment fragment;

    HomeDownSecondItemListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int postion) {
        fragment.openOrdersPage(fragment.ordersAdapter.getPermission(postion)
                .getAction());
    }
}
