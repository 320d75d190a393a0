/*
 * Opens OtherGoodsListActivity with type set to "new".
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.goods.OtherGoodsListActivity;

class HomeOtherGoodsClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeOtherGoodsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(fragment.activity, OtherGoodsListActivity.class);
        intent.putExtra("type", "new");
        fragment.startActivity(intent);
    }
}
