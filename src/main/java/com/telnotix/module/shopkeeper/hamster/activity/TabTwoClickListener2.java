/*
 * Switches the promotion list screen to tab 2; sibling listeners select tabs 0 and 1 the same way.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class TabTwoClickListener2 implements View.OnClickListener {
    final SK_PromotionListActivity activity;

    TabTwoClickListener2(SK_PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(2);
    }
}
