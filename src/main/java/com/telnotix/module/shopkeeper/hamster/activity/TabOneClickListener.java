/*
 * Switches the promotion list screen to tab 1; sibling listeners select tabs 0 and 2 the same way.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class TabOneClickListener implements View.OnClickListener {
    final SK_PromotionListActivity activity;

    TabOneClickListener(SK_PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(1);
    }
}
