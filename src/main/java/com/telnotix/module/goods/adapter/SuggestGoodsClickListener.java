/*
 * On click, opens the goods detail screen for a suggested goods entry, passing getGoodsId()
 * unchanged as the goods_id extra, then plays a right-push transition.
 */
package com.telnotix.module.goods.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.GoodsInfo;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.meltarix.android.fydj.R;

class SuggestGoodsClickListener
        implements View.OnClickListener {
    final SuggestAdapter adapter;
    final com.telnotix.base.model.GoodsInfo suggestGoods;

    SuggestGoodsClickListener(SuggestAdapter adapter, com.telnotix.base.model.GoodsInfo suggestGoods) {
        this.adapter = adapter;
        this.suggestGoods = suggestGoods;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, GoodsDetailActivity.class);
        intent.putExtra("goods_id", suggestGoods.getGoodsId());
        // The adapter's context must be an Activity, because the statement after this start call
        // casts it to one to apply the transition.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
