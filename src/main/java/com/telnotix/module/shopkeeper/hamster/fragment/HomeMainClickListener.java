/*
 * Leaves the shopkeeper home screen with a flip-out of the sk_home view. If the activity was
 * started with from_shopgoods set, it reports a result and only finishes. Otherwise it records
 * module_o2o as the module, builds a HomeMainActivity intent carrying fromSK and the shop id, and
 * starts it from HomeMainStartCallback once the flip ends.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.expand.animation.FlipAnimationHelper;
import com.telnotix.module.home.HomeMainActivity;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

class HomeMainClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    HomeMainClickListener(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (homeFragment.mainActivity.getIntent().getBooleanExtra(
                "from_shopgoods", false)) {
            // -1 is Activity.RESULT_OK, set before the activity finishes so the caller receives
            // it.
            homeFragment.mainActivity.setResult(-1);
            FlipAnimationHelper.flipOut(homeFragment.mainActivity.findViewById(R.id.sk_home),
                    homeFragment.mainActivity.getWindowManager(), new HomeMainFinishCallback(this));

        } else {
            SpUtils.putString(homeFragment.mainActivity, "all_app", "module_id", "module_o2o");
            Intent intent = new Intent(homeFragment.mainActivity,
                    HomeMainActivity.class);
            intent.putExtra("fromSK", true);
            intent.putExtra("merchant_id", homeFragment.shopId);
            // The intent is only built here and is started by the callback after the animation has
            // run.
            FlipAnimationHelper.flipOut(homeFragment.mainActivity.findViewById(R.id.sk_home),
                    homeFragment.mainActivity.getWindowManager(), new HomeMainStartCallback(this, intent));
        }
    }
}
