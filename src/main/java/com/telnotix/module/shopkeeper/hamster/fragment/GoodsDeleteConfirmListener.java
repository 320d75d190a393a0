/*
 * Confirm-button handler of the goods delete dialog. It sends the delete request for the item at
 * the captured position, removes that item from the fragment's goods list, closes the slid-open
 * row and dismisses the dialog, reaching all of this through the GoodsItemClickListener's
 * fragment.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.LeftSlidingListView;

class GoodsDeleteConfirmListener implements View.OnClickListener {
    final GoodsItemClickListener goodsItemListener;
    final int position;

    GoodsDeleteConfirmListener(GoodsItemClickListener listener, int pos) {
        this.goodsItemListener = listener;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // 删除
        goodsItemListener.goodsFragment.deleteRequest.deleteGoods(goodsItemListener.goodsFragment.sid, goodsItemListener.goodsFragment.goodsData.list.get(position).getId(), goodsItemListener.goodsFragment.sessionInfo);
        goodsItemListener.goodsFragment.goodsData.list.remove(position);
        goodsItemListener.goodsFragment.slidingListView.hiddenRight(LeftSlidingListView.mCurrentItemView);
        goodsItemListener.goodsFragment.slidingListView.flag = 0;
        goodsItemListener.goodsFragment.confirmDialog.dismiss();
    }
}
