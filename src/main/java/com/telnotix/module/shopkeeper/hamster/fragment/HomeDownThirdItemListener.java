/*
 * Routes a tap on the third lower grid of the home screen to openEventsPage. It passes the action
 * of the permission at the tapped position in eventsAdapter.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.HomeDownAdapter;

class HomeDownThirdItemListener implements HomeDownAdapter.OnItemClickListener {
    final HomeFragment fragment;

    HomeDownThirdItemListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int postion) {
        fragment.openEventsPage(fragment.eventsAdapter.getPermission(postion)
                .getAction());
    }
}
