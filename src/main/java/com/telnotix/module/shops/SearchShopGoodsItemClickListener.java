/*
 * Handles a tap on a goods row in the search results. If there is no current user, or the user's
 * id is empty, it opens the login screen and stops. Otherwise it takes the goods at that adapter
 * position and picks a display price. It stores the goods id on the activity as a string and opens
 * the spec dialog with the goods specs, name, that stored id, the merchant id and the price.
 */
package com.telnotix.module.shops;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.module.shops.adapter.ShopDetailGoodsAdapter;
import com.telnotix.module.sign.LoginActivity;
import com.telnotix.utils.PriceUtils;

class SearchShopGoodsItemClickListener implements ShopDetailGoodsAdapter.OnAttrClickListener {
    final SearchShopGoodsActivity activity;

    SearchShopGoodsItemClickListener(SearchShopGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttrClick(View v, int position) {
        if (this.activity.sessionManager.getCurrentUser() == null || TextUtils.isEmpty(this.activity.sessionManager.getCurrentUser().getId())) {
            this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
            return;
        }
        String priceNum;
        SIMPLEGOODS good = this.activity.goodsAdapter.getGoodsAt(position);
        // GENERAL_GOODS always shows the shop price. Any other activity type shows the promote
        // price only when the unformatted promote price parses to a nonzero value. A promote price
        // that parses to 0 falls back to the shop price.
        if (good.getActivity_type().equals("GENERAL_GOODS")) {
            priceNum = good.getShop_price();
        } else if (PriceUtils.parsePrice(good.getUnformatted_promote_price()) != 0.0f) {
            priceNum = good.getPromote_price();
        } else {
            priceNum = good.getShop_price();
        }
        this.activity.goodsId = good.getId() + "";
        this.activity.showSpecDialog(this.activity, good.getSpecifications(), good.getName(), this.activity.goodsId, this.activity.merchantId, priceNum);
    }
}
