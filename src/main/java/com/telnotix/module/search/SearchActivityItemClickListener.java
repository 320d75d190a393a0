/*
 * Opens search results for a tapped history entry. It uses the same merchant-id test as the
 * search-key handler to choose the shop-scoped or seller-goods screen.
 */
package com.telnotix.module.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.telnotix.module.shops.SearchShopGoodsActivity;
import com.telnotix.utils.ActivityIntent;

class SearchActivityItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchActivityItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.hideKeyboard(activity.etSearchInput);
        activity.etSearchInput.setCursorVisible(false);
        ActivityIntent intent = new ActivityIntent();
        // position indexes the adapter's items list directly, so it must lie within that list's
        // range.
        intent.putExtra("keyword", activity.historyAdapter.items.get(position));
        if (!TextUtils.isEmpty(activity.merchantId)) {
            intent.setClass(activity, SearchShopGoodsActivity.class);
            intent.putExtra("merchant_id", activity.merchantId);
        } else {
            intent.setClass(activity, SearchSellerGoodsActivity.class);
        }

        activity.startActivity(intent);
    }
}
