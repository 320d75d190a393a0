/*
 * Opens a shop's goods page from a row of the cart list bound to activity.adapter: the row's
 * seller id goes in "merchant_id" and "merchant_isCartListAtTop" is set to true, unlike the
 * handler for otherAdapter, which sends "merchant_isOutOfRange" instead.
 */
package com.telnotix.module.shopping;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopping.adapter.NewShoppingCartAdapter;
import com.telnotix.module.shops.ShopGoodsFragmentActivity;

class ShoppingCartCartShopClickListener implements NewShoppingCartAdapter.OnItemClickListener {
    final ShoppingCartActivity activity;

    ShoppingCartCartShopClickListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(activity,
                ShopGoodsFragmentActivity.class);
        intent.putExtra("merchant_id",
                activity.adapter.getGoodsItem(position).getSeller_id());
        intent.putExtra("merchant_isCartListAtTop", true);
        activity.startActivity(intent);
    }
}
