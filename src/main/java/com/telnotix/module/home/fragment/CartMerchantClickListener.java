/*
 * Tapping an otherAdapter row opens ShopGoodsFragmentActivity for that row's seller.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopping.adapter.NewShoppingCartAdapter;
import com.telnotix.module.shops.ShopGoodsFragmentActivity;

/**
 * OnItemClickListener for otherAdapter in ShoppingCartFragment
 */
class CartMerchantClickListener implements NewShoppingCartAdapter.OnItemClickListener {
    final ShoppingCartFragment fragment;

    CartMerchantClickListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(fragment.activity, ShopGoodsFragmentActivity.class);
        // The seller id is read from the tapped group at click time, so it follows whatever the
        // adapter holds at that moment.
        intent.putExtra("merchant_id", fragment.otherAdapter.getGoodsItem(position).getSeller_id());
        // This sets merchant_isOutOfRange, where CartShopOpenListener sets
        // merchant_isCartListAtTop.
        intent.putExtra("merchant_isOutOfRange", true);
        fragment.startActivity(intent);
    }
}
