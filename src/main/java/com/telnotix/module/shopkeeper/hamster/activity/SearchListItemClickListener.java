/*
 * Reads the activity's type to decide what a row means, then looks the row up in the matching list
 * on the activity: goodsRequest.goodsList for both goods types and promotionRequest.goods for
 * promotions. Clicks on any other type are ignored.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnotix.module.shopkeeper.hamster.goods.SK_GoodsPreviewActivity;
import com.telnotix.module.shopkeeper.hamster.model.GOODS;

/**
 * Goods and promotion rows of the search results. A goods pick for a promotion ("pgoods") goes
 * back to the caller with result 99; goods open their preview; promotions open for editing.
 */
class SearchListItemClickListener implements AdapterView.OnItemClickListener {
    final SK_SearchActivity activity;

    SearchListItemClickListener(SK_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has a header row, so positions start at 1.
        int index = position - 1;
        if ("pgoods".equals(activity.type) || "goods".equals(activity.type)) {
            // Skips the header, whose index is -1, and any position past the loaded goods. For
            // example, position 0 gives index -1 and returns.
            if (index < 0 || index >= activity.goodsRequest.goodsList.size()) {
                return;
            }
            GOODS goods = activity.goodsRequest.goodsList.get(index);
            if ("pgoods".equals(activity.type)) {
                Intent data = new Intent();
                // The id goes back to the caller as a string, but it is passed as is when opening
                // the preview below.
                data.putExtra("goods_id", String.valueOf(goods.getId()));
                data.putExtra("goods_name", goods.getName());
                data.putExtra("shop_price", goods.getShop_price());
                activity.setResult(99, data);
                // Hides the keyboard before closing so it is not left open over the caller.
                activity.hideKeyboard();
                activity.finish();
            } else {
                Intent intent = new Intent(activity, SK_GoodsPreviewActivity.class);
                intent.putExtra("goods_id", goods.getId());
                activity.startActivity(intent);
            }
        } else if ("promotion".equals(activity.type)) {
            if (index < 0 || index >= activity.promotionRequest.goods.size()) {
                return;
            }
            Intent intent = new Intent(activity, SK_AddPromotionActivity.class);
            intent.putExtra("TYPE", 1);
            intent.putExtra("goods_id", activity.promotionRequest.goods.get(index).getId());
            // Started for a result on request code 101 so the activity hears back when the editor
            // closes.
            activity.startActivityForResult(intent, 101);
        }
    }
}
