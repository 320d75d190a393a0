/*
 * Close button on the category filter screen: it posts an empty MessageEvent with code 50 whatever
 * category is selected, then finishes with the push-top transition.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;

class GoodsFilterCloseClickListener implements View.OnClickListener {

    final SK_GoodsFilterActivity activity;

    GoodsFilterCloseClickListener(SK_GoodsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new MessageEvent("", 50));
        activity.finish();
        activity.overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
    }
}
