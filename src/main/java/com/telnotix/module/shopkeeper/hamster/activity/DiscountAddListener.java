/*
 * Opens SK_AddDiscountActivity with TYPE 0 and no act_id, waiting for its result under request
 * code 101 like the item-click listener.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

//添加优惠
class DiscountAddListener implements View.OnClickListener{
    final SK_DiscountListActivity activity;

    DiscountAddListener(SK_DiscountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SK_AddDiscountActivity.class);
        intent.putExtra("TYPE", 0);
        activity.startActivityForResult(intent, 101);
    }
}
