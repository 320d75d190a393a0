/*
 * Item click handler for the shop list in ShopsListOldActivity. It expands the tapped shop,
 * collapses the others, and loads that shop's goods.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.AdapterView;

import com.telnotix.base.model.GoodsFilter;

class ShopsListOldItemClickListener implements AdapterView.OnItemClickListener {
    final ShopsListOldActivity activity;

    ShopsListOldItemClickListener(ShopsListOldActivity shopsListOldActivity) {
        activity = shopsListOldActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a shop that is already expanded does nothing, so its goods are not reloaded.
        if (!activity.shopsAdapter.shops.get(position).isExpanded()) {
            // Example: if shop 0 is expanded and shop 2 is tapped, all shops are collapsed, only
            // shop 2 is expanded, and merchantId becomes shop 2's id.
            for (int i = 0; i < activity.shopsAdapter.shops.size(); i++) {
                activity.shopsAdapter.shops.get(i).setExpanded(false);
            }
            activity.shopsAdapter.shops.get(position).setExpanded(true);
            activity.shopsAdapter.notifyDataSetChanged();
            activity.toggleRightArea();
            activity.merchantId = activity.shopsAdapter.shops.get(position).getMerchantId();
            activity.tvSellerName.setText(activity.shopsAdapter.shops.get(position).getShopName());
            // A fresh GoodsFilter is used, so filters chosen for the previous shop are not carried
            // over.
            activity.shopDetailModel.getGoodsList(new GoodsFilter(), activity.merchantId, true);
        }
    }
}
