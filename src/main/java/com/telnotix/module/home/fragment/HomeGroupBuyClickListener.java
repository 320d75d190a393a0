/*
 * Click handler that starts GroupBuyListActivity from the home fragment, with no extras.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.goods.GroupBuyListActivity;

class HomeGroupBuyClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeGroupBuyClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, GroupBuyListActivity.class);
        fragment.startActivity(intent);
    }
}
