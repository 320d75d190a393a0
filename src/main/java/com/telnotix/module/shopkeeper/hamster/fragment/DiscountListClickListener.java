/*
 * Click listener that MagicFragment can attach to a view: each click starts
 * SK_DiscountListActivity from the fragment's host activity, then sets the push-right enter and
 * exit animations for that transition.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_DiscountListActivity;
import com.meltarix.android.fydj.R;

class DiscountListClickListener implements View.OnClickListener {
    final MagicFragment magicFragment;

    DiscountListClickListener(MagicFragment fragment) {
        this.magicFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(magicFragment.getActivity(), SK_DiscountListActivity.class);
        magicFragment.startActivity(intent);
        magicFragment.getActivity().overridePendingTransition(
                R.anim.push_right_in, R.anim.push_right_out);
    }
}
