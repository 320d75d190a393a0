/*
 * Opens the goods detail screen for the third recommended goods of a shop entry. It sends the
 * goods id, the object id as a string and the rec type, then swaps in the two given transition
 * animations.
 */
package com.telnotix.module.shops.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.RecommendGoods;
import com.telnotix.base.model.ShopInfo;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.meltarix.android.fydj.R;

class ShopListThirdGoodsClickListener implements View.OnClickListener {
    final ShoplistAdapter adapter;
    final ShopInfo shop;

    ShopListThirdGoodsClickListener(ShoplistAdapter adapter, ShopInfo shop) {
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
        // These lines read index 2, so the shop's goods list must hold at least three items, or
        // get throws IndexOutOfBoundsException.
        intent.putExtra("goods_id", shop.getGoodsList().get(2).getGoodsId());
        intent.putExtra("object_id", shop.getGoodsList().get(2).getObjectId() + "");
        intent.putExtra("rec_type", shop.getGoodsList().get(2).getRecType());
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
