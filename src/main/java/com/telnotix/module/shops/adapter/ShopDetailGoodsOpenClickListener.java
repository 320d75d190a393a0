package com.telnotix.module.shops.adapter;

import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.module.goods.GoodsDetailActivity;

/**
 * Opens goods detail with the id as a string, with no transition.
 */
class ShopDetailGoodsOpenClickListener implements View.OnClickListener {
    final NewShopDetailGoodsAdapter adapter;
    final SIMPLEGOODS goods;

    ShopDetailGoodsOpenClickListener(NewShopDetailGoodsAdapter adapter, SIMPLEGOODS goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
        intent.putExtra("goods_id", goods.getId() + "");
        adapter.context.startActivity(intent);
    }
}
