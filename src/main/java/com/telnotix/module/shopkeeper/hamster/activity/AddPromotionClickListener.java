/*
 * Opens the add-promotion screen from the promotion list. It passes a TYPE extra of 0 and waits
 * for a result under request code 101.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

class AddPromotionClickListener implements View.OnClickListener {
    final SK_PromotionListActivity activity;

    AddPromotionClickListener(SK_PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SK_AddPromotionActivity.class);
        intent.putExtra("TYPE", 0);
        activity.startActivityForResult(intent, 101);
    }
}
