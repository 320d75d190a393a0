/*
 * Opens the shop goods screen for the seller behind a FAVOURABLE entry. It passes the seller id as
 * the merchant_id extra and replaces the default transition with the two given animations.
 */
package com.telnotix.module.shops.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.FAVOURABLE;
import com.telnotix.module.shops.ShopGoodsFragmentActivity;
import com.meltarix.android.fydj.R;

class SellerDiscountShopClickListener implements View.OnClickListener {
    final SellerDiscountAdapter adapter;
    final FAVOURABLE favourable;

    SellerDiscountShopClickListener(SellerDiscountAdapter adapter, FAVOURABLE favourable) {
        this.adapter = adapter;
        this.favourable = favourable;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ShopGoodsFragmentActivity.class);
        // The seller id travels as merchant_id, the same extra name that
        // ShopListMerchantClickListener uses to open this screen.
        intent.putExtra("merchant_id", favourable.getSeller_id());
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
