/*
 * Confirm-button handler of the sale-state dialog. It sends updateSaleState for the item at the
 * captured position, using the state getSaleState derives from the fragment's saleType, then drops
 * the item from goodsData.list. It also closes the slid-open row, resets the list's flag to 0 and
 * dismisses the dialog.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.LeftSlidingListView;

class GoodsSaleConfirmListener implements View.OnClickListener {
    final GoodsItemClickListener goodsItemListener;
    final int position;

    GoodsSaleConfirmListener(GoodsItemClickListener listener, int pos) {
        this.goodsItemListener = listener;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // 上架/下架
        goodsItemListener.goodsFragment.saleRequest.updateSaleState(goodsItemListener.goodsFragment.sid, goodsItemListener.goodsFragment.goodsData.list.get(position).getId(), goodsItemListener.goodsFragment.getSaleState(goodsItemListener.goodsFragment.saleType), goodsItemListener.goodsFragment.sessionInfo);
        // Removal comes after the request because the id is read from this same index.
        goodsItemListener.goodsFragment.goodsData.list.remove(position);
        goodsItemListener.goodsFragment.slidingListView.hiddenRight(LeftSlidingListView.mCurrentItemView);
        goodsItemListener.goodsFragment.slidingListView.flag = 0;
        goodsItemListener.goodsFragment.confirmDialog.dismiss();
    }
}
