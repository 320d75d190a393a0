/*
 * Toggles selection of a goods row on the send goods screen. It keeps the activity's selectedCount
 * in step with the flags, sets the select-all icon, and updates the selected-count label.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.SendGoodsAdapter.OnItemClickListener;
import com.meltarix.android.fydj.R;

class SendGoodsItemSelectListener implements OnItemClickListener {
    final SK_SendGoodsActivity activity;

     SendGoodsItemSelectListener(SK_SendGoodsActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (activity.goodsList.get(position).isSelected()) {
            activity.goodsList.get(position).setSelected(false);
            // selectedCount changes in the same branch as the flag, so it stays equal to the
            // number of selected rows only if every toggle goes through here.
            activity.selectedCount--;
        } else {
            activity.goodsList.get(position).setSelected(true);
            activity.selectedCount++;
        }
        // With 3 goods and 2 selected, tapping the unselected one makes the count 3, which equals
        // the size, so the checked icon shows; any other count shows the unchecked one.
        if (activity.selectedCount == activity.goodsList.size()) {
            activity.ivSelectAll.setImageResource(R.drawable.sk_goods_cb_checked);
        } else {
            activity.ivSelectAll.setImageResource(R.drawable.sk_goods_cb_unchecked);
        }
        // The count is put in place of the #replace# token in selectedNumFormat; with a count of 2
        // the label shows that format with 2 in the token's place.
        activity.tvSelectedNum.setText(activity.selectedNumFormat.replace("#replace#", activity.selectedCount + ""));
        activity.goodsAdapter.notifyDataSetChanged();
    }
}
