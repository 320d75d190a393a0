/*
 * When clicked, opens the goods screen of the shop that sells one goods entry, passing
 * getSeller_id() unchanged as the merchant_id extra and playing a right-push transition.
 */
package com.telnotix.module.goods.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.module.shops.ShopGoodsFragmentActivity;
import com.meltarix.android.fydj.R;

class GoodsListShopClickListener
        implements View.OnClickListener {
    final GoodsListAdapter adapter;
    final SIMPLEGOODS goods;

    GoodsListShopClickListener(GoodsListAdapter adapter, SIMPLEGOODS goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.context, ShopGoodsFragmentActivity.class);
        intent.putExtra("merchant_id", goods.getSeller_id());
        // The adapter's context must be an Activity, because the next statement casts it to one to
        // set the transition.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
