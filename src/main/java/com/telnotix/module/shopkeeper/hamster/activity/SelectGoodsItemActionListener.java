/*
 * Handles taps inside a swipeable goods row. The delete icon slides the row open; a tap on the
 * revealed delete area removes that item.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.SwipeListView2;
import com.telnotix.module.shopkeeper.hamster.adapter.GoodsSelectAdapter.GoodsItemClickListener;
import com.meltarix.android.fydj.R;

class SelectGoodsItemActionListener implements GoodsItemClickListener {
    final SK_SelectGoodsActivity activity;

     SelectGoodsItemActionListener(SK_SelectGoodsActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {

        if (view.getId() == R.id.iv_goods_del) {
            activity.goodsListView.showRight(SwipeListView2.mCurrentItemView);
        } else if (view.getId() == R.id.ll_goods_delete) {
            // Acts on the static SwipeListView2.mCurrentItemView, not on the tapped view.
            activity.goodsListView.deleteItem(SwipeListView2.mCurrentItemView);
            activity.goodsListView.flag = 0;
            // Removing by position and then notifying keeps goodsAdapter in step with goods;
            // position must be a valid index.
            activity.goods.remove(position);
            activity.goodsAdapter.notifyDataSetChanged();
        }
    }
}
