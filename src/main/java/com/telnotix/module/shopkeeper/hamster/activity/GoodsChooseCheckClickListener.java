/*
 * Adapter item listener that flips the checked flag of the tapped goods item and moves
 * checkedCount one step the same way, then refreshes the count display and the list.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.GoodsAdapter;

class GoodsChooseCheckClickListener implements GoodsAdapter.GoodsItemListener {

    final SK_GoodsChooseActivity activity;

    GoodsChooseCheckClickListener(SK_GoodsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Unchecking decrements and checking increments, so two taps on the same item leave the
        // count where it started.
        if (activity.adapter.goodslist.get(position).isChecked()) {
            activity.adapter.goodslist.get(position).setChecked(false);
            activity.checkedCount--;
        } else {
            activity.adapter.goodslist.get(position).setChecked(true);
            activity.checkedCount++;
        }
        activity.updateChooseNum();
        activity.adapter.notifyDataSetChanged();
    }
}
