package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.ReturnListAdapter;
import com.meltarix.android.fydj.R;

/**
 * Return rows of the search results: the corner icon opens the return's action popup.
 */
class SearchReturnItemListener implements ReturnListAdapter.OnReturnItemClickListener {
    final SK_SearchActivity activity;

    SearchReturnItemListener(SK_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the corner icon acts. Taps elsewhere on a return row do nothing.
        if (view.getId() == R.id.iv_orderlist_more) {
            SK_SearchActivity.access$4100(activity, view, activity.returnAdapter.getOrder(position));
        }
    }
}
