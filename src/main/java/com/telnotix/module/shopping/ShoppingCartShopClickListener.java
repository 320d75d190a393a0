/*
 * Opens a shop's goods page from a row of the list bound to activity.otherAdapter, passing the
 * row's seller id as "merchant_id" and "merchant_isOutOfRange" as true; the handler for
 * activity.adapter sends "merchant_isCartListAtTop" instead.
 */
package com.telnotix.module.shopping;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopping.adapter.NewShoppingCartAdapter;
import com.telnotix.module.shops.ShopGoodsFragmentActivity;

class ShoppingCartShopClickListener implements NewShoppingCartAdapter.OnItemClickListener {
    final ShoppingCartActivity activity;

    ShoppingCartShopClickListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(activity,
                ShopGoodsFragmentActivity.class);
        intent.putExtra("merchant_id",
                activity.otherAdapter.getGoodsItem(position).getSeller_id());
        intent.putExtra("merchant_isOutOfRange", true);
        activity.startActivity(intent);
    }
}
