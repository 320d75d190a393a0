/*
 * Opens ShopGoodsFragmentActivity for the shop of a row, passing only its merchant id, then plays
 * a push-right transition. The transition casts the adapter's context to Activity, so any other
 * context fails with ClassCastException.
 */
package com.telnotix.module.shops.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.ShopInfo;
import com.telnotix.module.shops.ShopGoodsFragmentActivity;
import com.meltarix.android.fydj.R;

/**
 * Opens the shop page of a row of the sellers list; the context must be an Activity.
 */
class ShopCategoryItemClickListener implements View.OnClickListener {
    final ShopCategoryAdapter adapter;
    final ShopInfo shop;

    ShopCategoryItemClickListener(ShopCategoryAdapter adapter, ShopInfo shop) {
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context starts the screen, so the listener needs no context of its own.
        Intent intent = new Intent(adapter.context, ShopGoodsFragmentActivity.class);
        intent.putExtra("merchant_id", shop.getMerchantId());
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
