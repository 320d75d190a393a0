/*
 * Opens the goods detail screen for one GoodsInfo when its view is tapped, passing the goods id
 * under the "goods_id" extra. The adapter's context starts the activity. It must be an Activity,
 * because it is cast to apply the push-right transition.
 */
package com.telnotix.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.GoodsInfo;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.meltarix.android.fydj.R;

class GoodsClickListener implements View.OnClickListener {
    final SuggestAdapter adapter;
    final GoodsInfo goods;

    GoodsClickListener(SuggestAdapter adapter, GoodsInfo goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, GoodsDetailActivity.class);
        intent.putExtra("goods_id", goods.getGoodsId());
        adapter.context.startActivity(intent);
        Activity act = (Activity) adapter.context;
        act.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
