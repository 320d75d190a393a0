/*
 * Opens the goods detail screen from a NewShopGoodsCartListAdapter row, handing over the goods id
 * as the goods_id extra.
 */
package com.telnotix.module.shops.adapter;

import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.module.goods.GoodsDetailActivity;

class ShopCartGoodsDetailClickListener implements View.OnClickListener {
    final NewShopGoodsCartListAdapter adapter;
    final GOODS_LIST goods;

    ShopCartGoodsDetailClickListener(NewShopGoodsCartListAdapter adapter, GOODS_LIST goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
        // Appending an empty string sends the id as a String, the same form the other goods_id
        // extras in these listeners use.
        intent.putExtra("goods_id", goods.getGoods_id() + "");
        adapter.context.startActivity(intent);
    }
}
