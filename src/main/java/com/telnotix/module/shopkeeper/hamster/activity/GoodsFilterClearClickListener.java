/*
 * Clear button on the category filter screen. It acts only when categoryId is 0, posting a code 50
 * event and closing with the push-top animation.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;

class GoodsFilterClearClickListener implements View.OnClickListener {

    final SK_GoodsFilterActivity activity;

    GoodsFilterClearClickListener(SK_GoodsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.categoryId == 0) {
            // "===0" follows the name===id form used by GoodsFilterItemClickListener, with an
            // empty name and id 0.
            EventBus.getDefault().post(new MessageEvent("===0", 50));
            activity.finish();
            activity.overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
        }
    }
}
