/*
 * Handles taps inside a swipeable brand row. A tap on the delete icon slides the row open to show
 * its delete area; a tap on that area removes the brand from the list.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.SwipeListView2;
import com.telnotix.module.shopkeeper.hamster.adapter.BrandsListAdapter.BrandsAdapterDeleteListener;
import com.meltarix.android.fydj.R;

class SelectBrandsItemActionListener implements BrandsAdapterDeleteListener {
    final SK_SelectBrandsActivity activity;

     SelectBrandsItemActionListener(SK_SelectBrandsActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onItemSwipeDelete(View view, int position) {
        // Both branches work on the static SwipeListView2.mCurrentItemView rather than on the view
        // passed in.
        if(view.getId() == R.id.iv_brands_del){
        	activity.listView.showRight(SwipeListView2.mCurrentItemView);	
        } else if (view.getId() == R.id.ll_brands_delete) {
            activity.listView.deleteItem(SwipeListView2.mCurrentItemView);
            activity.listView.flag = 0;
        	// Removing by position and then calling notifyDataSetChanged keeps the adapter rows in
        	// step with brands; position must be a valid index.
        	activity.brands.remove(position);
        	activity.brandsAdapter.notifyDataSetChanged();
        }
    }
}
