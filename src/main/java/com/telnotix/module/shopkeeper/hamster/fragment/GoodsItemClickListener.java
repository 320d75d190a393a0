/*
 * Routes clicks from a goods list row by the clicked view's id. A tap on the row's left part
 * either toggles the item's chosen flag in check mode or opens SK_GoodDetailActivity for it. The
 * delete and sale buttons each build a ConfirmDialog and store it in the fragment's confirmDialog
 * field. They then attach cancel and confirm listeners that get this listener and the row
 * position, so those listeners act on the same fragment and item.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.hamster.activity.SK_GoodDetailActivity;
import com.telnotix.module.shopkeeper.hamster.adapter.GoodsAdapter2;
import com.meltarix.android.fydj.R;

class GoodsItemClickListener implements GoodsAdapter2.OnGoodsItemClickListener {
    final MyGoodsFragment goodsFragment;

    GoodsItemClickListener(MyGoodsFragment fragment) {
        this.goodsFragment = fragment;
    }

    @Override
    public void onItemClick(View view, final int position) {

        if (view.getId() == R.id.selecter_item_left) {
            // Left taps do nothing unless isIsShown() returns true on the sliding list.
            if (goodsFragment.slidingListView.isIsShown()) {
                if(goodsFragment.checkMode){
                    if(goodsFragment.goodsAdapter.goodsList.get(position).isChoose()){
                        goodsFragment.goodsAdapter.goodsList.get(position).setChoose(false);
                    }else {
                        goodsFragment.goodsAdapter.goodsList.get(position).setChoose(true);
                    }
                    // Redraws the rows so the flipped flag shows; a second tap on the same row
                    // flips it back.
                    goodsFragment.goodsAdapter.notifyDataSetChanged();
                }else {
                    Intent intent = new Intent(goodsFragment.getActivity(), SK_GoodDetailActivity.class);
                    intent.putExtra("id", goodsFragment.goodsData.list.get(position).getId());
                    intent.putExtra("type", goodsFragment.saleType);
                    goodsFragment.startActivity(intent);
                    goodsFragment.getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }
        }

        if (view.getId() == R.id.ll_delete) {
            String title = goodsFragment.getActivity().getResources().getString(R.string.sk_tip);
            String content = goodsFragment.getActivity().getResources().getString(R.string.sk_tips_content_del);
            goodsFragment.confirmDialog = new ConfirmDialog(goodsFragment.getActivity(), title, content);
            goodsFragment.confirmDialog.show();
            // Listeners are attached after show(); the dialog stored on the fragment is the one
            // they later dismiss.
            goodsFragment.confirmDialog.cancelButton.setOnClickListener(new GoodsDialogCancelListener(this));
            goodsFragment.confirmDialog.confirmButton.setOnClickListener(new GoodsDeleteConfirmListener(this, position));


        }
        if (view.getId() == R.id.ll_sale) {
            String title = goodsFragment.getActivity().getResources().getString(R.string.sk_tip);
            String content = "";
            // saleType 1 picks the sk_tips_content_off_sale text and 2 the on_sale text; any other
            // value leaves the dialog content empty.
            if (goodsFragment.saleType == 1) {
                content = goodsFragment.getActivity().getResources().getString(R.string.sk_tips_content_off_sale);
            } else if (goodsFragment.saleType == 2) {
                content = goodsFragment.getActivity().getResources().getString(R.string.sk_tips_content_on_sale);
            }
            goodsFragment.confirmDialog = new ConfirmDialog(goodsFragment.getActivity(), title, content);
            goodsFragment.confirmDialog.show();
            goodsFragment.confirmDialog.cancelButton.setOnClickListener(new GoodsSaleDialogCancelListener(this));
            goodsFragment.confirmDialog.confirmButton.setOnClickListener(new GoodsSaleConfirmListener(this, position));

        }
    }
}
