/*
 * Opens the add-promotion screen for the tapped goods item, with TYPE 2 when the current tab is 2
 * and TYPE 1 otherwise.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PromotionItemClickListener implements AdapterView.OnItemClickListener {
    final SK_PromotionListActivity activity;

    PromotionItemClickListener(SK_PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, SK_AddPromotionActivity.class);
        if (activity.currentTab == 2) {
            intent.putExtra("TYPE", 2);
        } else {
            intent.putExtra("TYPE", 1);
        }
        // Positions above 0 shift down by one, so list positions 0 and 1 both open goods entry 0,
        // and position 3 opens entry 2.
        if (position > 0) {
            position = position - 1;
        }
        intent.putExtra("goods_id", activity.dataManager.goods.get(position).getId());
        // Request code 101 identifies this launch when the result comes back.
        activity.startActivityForResult(intent, 101);
    }
}
