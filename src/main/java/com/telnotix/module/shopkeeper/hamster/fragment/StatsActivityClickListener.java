/*
 * Click listener for HomeFragment that opens SK_StatsActivity with the fragment's mainActivity as
 * context, then overrides the transition on that same activity with the push-right animations.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_StatsActivity;
import com.meltarix.android.fydj.R;

class StatsActivityClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    StatsActivityClickListener(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(homeFragment.mainActivity, SK_StatsActivity.class);
        homeFragment.startActivity(intent);
        homeFragment.mainActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
