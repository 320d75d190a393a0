/*
 * Tapping a cartAdapter row opens ShopGoodsFragmentActivity for the tapped row's seller.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopping.adapter.NewShoppingCartAdapter;
import com.telnotix.module.shops.ShopGoodsFragmentActivity;

/**
 * OnItemClickListener for cartAdapter in ShoppingCartFragment
 */
class CartShopOpenListener implements NewShoppingCartAdapter.OnItemClickListener {
    final ShoppingCartFragment fragment;

    CartShopOpenListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(fragment.activity, ShopGoodsFragmentActivity.class);
        // The seller id is taken from cartAdapter at click time, using the tapped position.
        intent.putExtra("merchant_id", fragment.cartAdapter.getGoodsItem(position).getSeller_id());
        // This sets merchant_isCartListAtTop, where CartMerchantClickListener sets
        // merchant_isOutOfRange instead.
        intent.putExtra("merchant_isCartListAtTop", true);
        fragment.startActivity(intent);
    }
}
