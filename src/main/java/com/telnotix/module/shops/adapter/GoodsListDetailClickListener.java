/*
 * Opens the goods detail screen for a SIMPLEGOODS entry. It sends the entry's goods_id as a string
 * extra, or its plain id when goods_id is 0, and then overrides the activity transition.
 */
package com.telnotix.module.shops.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.meltarix.android.fydj.R;

class GoodsListDetailClickListener implements View.OnClickListener {
    final GoodsListAdapter adapter;
    final SIMPLEGOODS goods;

    GoodsListDetailClickListener(GoodsListAdapter adapter, SIMPLEGOODS goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, GoodsDetailActivity.class);
        // For example, goods_id 0 with id 57 sends "57", while goods_id 12 sends "12" whatever the
        // id is.
        if (goods.getGoods_id() == 0) {
            intent.putExtra("goods_id", "" + goods.getId());
        } else {
            intent.putExtra("goods_id", "" + goods.getGoods_id());
        }
        // adapter.context is cast to Activity right after this call, so it must be one.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
