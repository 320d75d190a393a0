/*
 * When a view is clicked, opens the goods detail screen for one goods entry, passing its id as the
 * goods_id extra and playing a right-push transition.
 */
package com.telnotix.module.goods.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.meltarix.android.fydj.R;

class GoodsListGoodsClickListener
        implements View.OnClickListener {
    final GoodsListAdapter adapter;
    final SIMPLEGOODS goods;

    GoodsListGoodsClickListener(GoodsListAdapter adapter, SIMPLEGOODS goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, GoodsDetailActivity.class);
        // Concatenating with the empty string turns the id into a String, whatever type the getter
        // returns.
        intent.putExtra("goods_id", "" + goods.getGoods_id());
        // The adapter's context must be an Activity, because it is cast to one right after this
        // call to set the transition.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
