/*
 * Runs after the flip animation on the seller login screen ends: starts the prepared intent
 * without a transition animation and broadcasts a seller-login event on the default EventBus.
 */
package com.telnotix.module.sign;

import android.content.Intent;

import com.telnotix.expand.animation.FlipAnimationHelper;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;

class SellerLoginCallback implements FlipAnimationHelper.AnimationEndListener {
    final LoginSellerActivity activity;
    final Intent intent;

    SellerLoginCallback(LoginSellerActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAnimationEnd() {
        this.activity.startActivity(this.intent);
        // The do_nothing transitions keep the flip animation as the only visible change.
        this.activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
        EventBus.getDefault().post(new ModelItem("sk_login"));
    }
}
