/*
 * Opens the goods detail screen for one RecommendGoods item. It passes the goods id, the object id
 * as a string and the rec type as extras, then replaces the default activity transition with the
 * two given animations.
 */
package com.telnotix.module.shops.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.RecommendGoods;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.meltarix.android.fydj.R;

class GoodsInShopsClickListener implements View.OnClickListener {
    final GoodsInShopsAdapter adapter;
    final RecommendGoods item;

    GoodsInShopsClickListener(GoodsInShopsAdapter adapter, RecommendGoods item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
        intent.putExtra("goods_id", item.getGoodsId());
        intent.putExtra("object_id", item.getObjectId() + "");
        intent.putExtra("rec_type", item.getRecType());
        // adapter.context must be an Activity, because the next line casts it to call
        // overridePendingTransition.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
