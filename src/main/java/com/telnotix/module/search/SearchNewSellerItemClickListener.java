/*
 * Opens seller-goods results for a tapped seller-history entry. It adds a boolean "searchseller"
 * extra set to true and passes no merchant id.
 */
package com.telnotix.module.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchNewSellerItemClickListener implements AdapterView.OnItemClickListener {
    final SearchNewActivity activity;

    SearchNewSellerItemClickListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        activity.hideKeyboard();
        Intent intent = new Intent(activity, SearchSellerGoodsActivity.class);
        // position indexes the seller adapter's items directly, so it must be within that list.
        intent.putExtra("keyword", activity.sellerHistoryAdapter.items.get(position));
        intent.putExtra("searchseller", true);
        activity.startActivity(intent);
    }

}
