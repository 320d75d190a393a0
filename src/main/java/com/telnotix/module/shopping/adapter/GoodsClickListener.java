/*
 * Opens the goods detail screen when a product image is tapped, passing seller_id and goods_id as
 * string extras. It keeps the seller and goods objects captured at bind time, not their indices.
 */
package com.telnotix.module.shopping.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.base.model.NEWGOODITEM;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.meltarix.android.fydj.R;

class GoodsClickListener implements View.OnClickListener {
    final GOODS_LIST goodsList;
    final NEWGOODITEM sellerItem;
    final ShoppingCartAdapter adapter;

    GoodsClickListener(ShoppingCartAdapter adapter, NEWGOODITEM item, GOODS_LIST goods_list) {
        this.adapter = adapter;
        this.sellerItem = item;
        this.goodsList = goods_list;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, GoodsDetailActivity.class);
        intent.putExtra("seller_id", sellerItem.getSeller_id() + "");
        intent.putExtra("goods_id", goodsList.getGoods_id() + "");
        // The cast below requires the adapter's context to be an Activity; any other context
        // throws ClassCastException after the start call.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
