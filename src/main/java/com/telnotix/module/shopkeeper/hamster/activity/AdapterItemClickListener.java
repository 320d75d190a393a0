package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.GiftChooseAdapter;

/**
 * Flips the checked state of the tapped goods on the gift choose screen and keeps the count in step.
 */
class AdapterItemClickListener implements GiftChooseAdapter.GiftItemListener {

    final SK_GiftChooseActivity activity;

    AdapterItemClickListener(SK_GiftChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        // position must be an index into adapter.goodslist; the count moves with every flip.
        if (activity.adapter.goodslist.get(position).isChecked()) {
            activity.adapter.goodslist.get(position).setChecked(false);
            activity.checkedCount--;
        } else {
            activity.adapter.goodslist.get(position).setChecked(true);
            activity.checkedCount++;
        }
        // The count is updated before refreshCheckState and the redraw run.
        activity.refreshCheckState();
        activity.adapter.notifyDataSetChanged();
    }
}
