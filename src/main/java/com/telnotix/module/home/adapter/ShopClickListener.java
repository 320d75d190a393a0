/*
 * On tap, starts ShopGoodsFragmentActivity for the seller of the stored GoodsInfo, with its seller
 * id as "merchant_id". The adapter's context must be an Activity, since it is cast to override the
 * pending transition.
 */
package com.telnotix.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.GoodsInfo;
import com.telnotix.module.shops.ShopGoodsFragmentActivity;
import com.meltarix.android.fydj.R;

class ShopClickListener implements View.OnClickListener {
    final SuggestAdapter adapter;
    final GoodsInfo merchant;

    ShopClickListener(SuggestAdapter adapter, GoodsInfo merchant) {
        this.adapter = adapter;
        this.merchant = merchant;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ShopGoodsFragmentActivity.class);
        intent.putExtra("merchant_id", merchant.getSellerId());
        adapter.context.startActivity(intent);
        Activity act = (Activity) adapter.context;
        act.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
