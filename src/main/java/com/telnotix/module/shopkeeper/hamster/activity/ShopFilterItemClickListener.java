/*
 * Item click handler for the category filter. Only taps on the filter_name view react: they
 * broadcast the tapped category's id and close the filter screen.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.CategoryFilterAdapter;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

class ShopFilterItemClickListener implements CategoryFilterAdapter.OnItemClickListener {
    final SK_ShopFilterActivity activity;

    ShopFilterItemClickListener(SK_ShopFilterActivity sK_ShopFilterActivity) {
        this.activity = sK_ShopFilterActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if(view.getId() == R.id.filter_name) {
            // The category id is turned into a string by concatenation and posted with code 52 on
            // the default EventBus for subscribers.
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("" + this.activity.categoryAdapter.categories.get(position).getCat_id(), 52));
            this.activity.finish();
        }
    }
}
