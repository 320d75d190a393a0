package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.DispatchOrdersAdapter;

/**
 * A tap on a store row checks or unchecks that store for the dispatch.
 */
class DispatchStoreSelectListener implements DispatchOrdersAdapter.OnItemClickListener {
    final SK_DispatchOrdersActivity activity;

    DispatchStoreSelectListener(SK_DispatchOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        int checked = activity.stores.get(position).getIs_checked();
        // 1 means checked; any other value turns into 1, so a tap on an unchecked store checks it.
        activity.stores.get(position).setIs_checked(checked == 1 ? 0 : 1);
        activity.adapter.notifyDataSetChanged();
    }
}
