/*
 * Opens the goods list for a tapped goods-history entry. It passes the activity's current filter
 * as JSON text under "filter" and the entry text under "keyword".
 */
package com.telnotix.module.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnotix.module.goods.GoodsListActivity;

import org.json.JSONException;

class SearchNewGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final SearchNewActivity activity;

    SearchNewGoodsItemClickListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        activity.hideKeyboard();
        Intent intent = new Intent(activity, GoodsListActivity.class);

        // If serializing the filter throws, the stack trace is printed and the screen still opens,
        // just without a filter extra.
        try {
            intent.putExtra("filter", activity.filterBuilder.toJson().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        intent.putExtra("keyword", activity.goodsHistoryAdapter.items.get(position));

        activity.startActivity(intent);
    }
}
