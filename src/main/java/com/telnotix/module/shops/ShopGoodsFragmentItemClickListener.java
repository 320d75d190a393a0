/*
 * Handles a tap on a goods item in the fragment. If there is no current user, or the user's id is
 * empty, it prompts for login and stops. Otherwise it takes the goods at that position and picks a
 * display price. It stores the goods id in selectedAttr and opens the specification dialog on the
 * fragment's activity.
 */
package com.telnotix.module.shops;

import android.text.TextUtils;
import android.view.View;

import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.module.shops.adapter.NewShopDetailGoodsAdapter;
import com.telnotix.utils.PriceUtils;

class ShopGoodsFragmentItemClickListener implements NewShopDetailGoodsAdapter.ItemClickListener {
    final ShopGoodsFragment fragment;

    ShopGoodsFragmentItemClickListener(ShopGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (this.fragment.application.getCurrentUser() == null || TextUtils.isEmpty(this.fragment.application.getCurrentUser().getId())) {
            this.fragment.promptLogin();
            return;
        }
        String priceNum;
        SIMPLEGOODS good = this.fragment.goodsAdapter.getGoods(position);
        // GENERAL_GOODS always uses the shop price. Other activity types use the promote price
        // only when the unformatted promote price parses to nonzero. A promote price that parses
        // to 0 falls back to the shop price.
        if (good.getActivity_type().equals("GENERAL_GOODS")) {
            priceNum = good.getShop_price();
        } else if (PriceUtils.parsePrice(good.getUnformatted_promote_price()) != 0.0f) {
            priceNum = good.getPromote_price();
        } else {
            priceNum = good.getShop_price();
        }
        this.fragment.selectedAttr = good.getId() + "";
        this.fragment.showSpecificationDialog(this.fragment.shopGoodsActivity, good.getSpecifications(), good.getName(), this.fragment.selectedAttr, this.fragment.merchantId, priceNum);
    }
}
