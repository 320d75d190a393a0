/*
 * Handles taps inside a swipeable gift row. The delete icon slides the row open; a tap on the
 * revealed delete area removes the gift.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.SwipeListView2;
import com.telnotix.module.shopkeeper.hamster.adapter.GiftSelectAdapter.GiftItemClickListener;
import com.meltarix.android.fydj.R;

class SelectGiftsItemActionListener implements GiftItemClickListener {
    final SK_SelectGiftsActivity activity;

     SelectGiftsItemActionListener(SK_SelectGiftsActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {

        if (view.getId() == R.id.iv_gift_del) {
            activity.listView.showRight(SwipeListView2.mCurrentItemView);

        } else if (view.getId() == R.id.ll_gift_delete) {
            // Acts on the static SwipeListView2.mCurrentItemView, not the tapped view.
            activity.listView.deleteItem(SwipeListView2.mCurrentItemView);
            activity.listView.flag = 0;
            // Data removal by position followed by notifyDataSetChanged keeps the adapter in step
            // with gifts; position must be a valid index.
            activity.gifts.remove(position);
            activity.giftAdapter.notifyDataSetChanged();
        }
    }
}
