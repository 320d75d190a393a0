/*
 * Starts the goods detail activity from the context it was built with, passing the SIMPLEGOODS
 * item's id as a String under the goods_id extra. No transition animation is overridden.
 */
package com.telnotix.module.shops.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.module.goods.GoodsDetailActivity;

class ShopDetailGoodsOpenClickListener implements View.OnClickListener {
    final Context context;
    final SIMPLEGOODS goods;

    ShopDetailGoodsOpenClickListener(Context context, SIMPLEGOODS goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goods_id", goods.getId() + "");
        context.startActivity(intent);
    }
}
