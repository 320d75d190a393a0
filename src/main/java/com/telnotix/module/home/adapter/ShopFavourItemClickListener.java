/*
 * Item-click handler for the favour grid inside a suggested-shop row. Whichever grid item is
 * tapped, it opens the shop goods screen for the shop captured at bind time, passing getMerchantId
 * as "merchant_id"; the position and id arguments are not read. The adapter's context must be an
 * Activity for the transition cast.
 */
package com.telnotix.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnotix.base.model.ShopInfo;
import com.telnotix.module.shops.ShopGoodsFragmentActivity;
import com.meltarix.android.fydj.R;

class ShopFavourItemClickListener implements AdapterView.OnItemClickListener {
    final SuggestShopListAdapter adapter;
    final ShopInfo shop;

    ShopFavourItemClickListener(SuggestShopListAdapter adapter, ShopInfo shop) {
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
