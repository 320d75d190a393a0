/*
 * Opens the goods detail screen for the first recommended goods of a shop entry. It passes the
 * goods id, the object id as a string and the rec type, then replaces the default transition with
 * the two given animations.
 */
package com.telnotix.module.shops.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.RecommendGoods;
import com.telnotix.base.model.ShopInfo;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.meltarix.android.fydj.R;

class ShopListFirstGoodsClickListener implements View.OnClickListener {
    final ShoplistAdapter adapter;
    final ShopInfo shop;

    ShopListFirstGoodsClickListener(ShoplistAdapter adapter, ShopInfo shop) {
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
        // Each of these lines reads index 0, so the shop's goods list must hold at least one item.
        intent.putExtra("goods_id", shop.getGoodsList().get(0).getGoodsId());
        intent.putExtra("object_id", shop.getGoodsList().get(0).getObjectId() + "");
        intent.putExtra("rec_type", shop.getGoodsList().get(0).getRecType());
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
