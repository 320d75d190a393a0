/*
 * Routes a tap on the first lower grid of the home screen to openGoodsPage. It passes the action
 * of the permission at the tapped position in goodsAdapter.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.HomeDownAdapter;

class HomeDownFirstItemListener implements HomeDownAdapter.OnItemClickListener {
    final HomeFragment fragment;

    HomeDownFirstItemListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int postion) {
        fragment.openGoodsPage(fragment.goodsAdapter.getPermission(postion)
                .getAction());
    }
}
