/*
 * Click listener for HomeFragment that starts SK_PushActivity. It uses the fragment's mainActivity
 * field both as the intent's context and to apply the push-right transition animations after
 * launching.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.meltarix.android.fydj.R;
import com.meltarix.android.fydj.SK_PushActivity;

class PushActivityClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    PushActivityClickListener(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(homeFragment.mainActivity, SK_PushActivity.class);
        homeFragment.startActivity(intent);
        homeFragment.mainActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
