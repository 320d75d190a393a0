/*
 * Opens GoodsDetailActivity for the GroupBuyGoods stored in the clicked view's tag.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.GroupBuyGoods;
import com.telnotix.module.goods.GoodsDetailActivity;

class HomeGoodsClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeGoodsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GroupBuyGoods data = (GroupBuyGoods) v.getTag();
        Intent intent = new Intent(fragment.activity, GoodsDetailActivity.class);
        // goods_id is passed as a String by concatenating with an empty string. object_id and
        // rec_type are passed as returned by the getters.
        intent.putExtra("goods_id", "" + data.getGoodsId());
        intent.putExtra("object_id", data.getObjectId());
        intent.putExtra("rec_type", data.getRecType());
        fragment.startActivity(intent);
    }
}
