/*
 * Opens SK_AddDiscountActivity for the tapped discount, passing its act_id and a TYPE of 2 when
 * currentTab is 2, or 1 for any other tab, under request code 101.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DiscountItemClickListener implements AdapterView.OnItemClickListener{
    final SK_DiscountListActivity activity;

    DiscountItemClickListener(SK_DiscountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, SK_AddDiscountActivity.class);
        if (activity.currentTab == 2) {
            intent.putExtra("TYPE", 2);
        } else {
            intent.putExtra("TYPE", 1);
        }
        // 列表首行为头部，位置需减一
        int itemPosition;
        // For example, position 4 reads favourables index 3.
        if (position > 0) {
            itemPosition = position - 1;
        } else {
            itemPosition = position;
        }
        intent.putExtra("act_id", activity.dataManager.favourables.get(itemPosition).getAct_id());
        activity.startActivityForResult(intent, 101);
    }
}
