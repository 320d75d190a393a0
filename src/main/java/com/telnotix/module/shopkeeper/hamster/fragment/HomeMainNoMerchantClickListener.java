/*
 * Follows the same exit flow as HomeMainClickListener for a shop with no merchant: flip the
 * sk_home view out, then either finish with a result when opened from shopgoods, or save
 * module_o2o and launch HomeMainActivity.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.expand.animation.FlipAnimationHelper;
import com.telnotix.module.home.HomeMainActivity;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

class HomeMainNoMerchantClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    HomeMainNoMerchantClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        if (homeFragment.mainActivity.getIntent().getBooleanExtra("from_shopgoods", false)) {
            homeFragment.mainActivity.setResult(-1);
            FlipAnimationHelper.flipOut(homeFragment.mainActivity.findViewById(R.id.sk_home),
                    homeFragment.mainActivity.getWindowManager(), new HomeMainNoMerchantFinishCallback(this));
        } else {
            SpUtils.putString(homeFragment.mainActivity, "all_app", "module_id", "module_o2o");
            Intent intent = new Intent(homeFragment.mainActivity,
                    HomeMainActivity.class);
            // Only fromSK is sent here. No merchant_id extra is put on this intent.
            intent.putExtra("fromSK", true);
            // The intent starts in HomeMainNoMerchantStartCallback, after the flip has ended.
            FlipAnimationHelper.flipOut(homeFragment.mainActivity.findViewById(R.id.sk_home),
                    homeFragment.mainActivity.getWindowManager(), new HomeMainNoMerchantStartCallback(this, intent));
        }
    }
}
