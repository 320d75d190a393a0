/*
 * Opens the goods detail screen for a ShopGoodsAdapter entry, sending the SIMPLEGOODS id as a
 * string goods_id extra and replacing the default transition with the two given animations.
 */
package com.telnotix.module.shops.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.meltarix.android.fydj.R;

class ShopGoodsDetailClickListener implements View.OnClickListener {
    final ShopGoodsAdapter adapter;
    final SIMPLEGOODS goods;

    ShopGoodsDetailClickListener(ShopGoodsAdapter adapter, SIMPLEGOODS goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, GoodsDetailActivity.class);
        intent.putExtra("goods_id", goods.getId() + "");
        // adapter.context must be an Activity, because it is cast right after the screen is
        // started.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
