/*
 * Item-click handler for the goods grid in a suggested-shop row. Any tapped goods item opens the
 * goods screen of the shop stored at construction, sending its merchant id as "merchant_id" and
 * ignoring which item was hit. The context is cast to Activity to set the push-right animations,
 * so it must be one.
 */
package com.telnotix.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnotix.base.model.ShopInfo;
import com.telnotix.module.shops.ShopGoodsFragmentActivity;
import com.meltarix.android.fydj.R;

class ShopGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final SuggestShopListAdapter adapter;
    final ShopInfo shop;

    ShopGoodsItemClickListener(SuggestShopListAdapter adapter, ShopInfo shop) {
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(adapter.context, ShopGoodsFragmentActivity.class);
        intent.putExtra("merchant_id", shop.getMerchantId());
        adapter.context.startActivity(intent);
        Activity act = (Activity) adapter.context;
        act.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
