/*
 * Click listener for MagicFragment that starts SK_PromotionListActivity from the fragment's host
 * activity. It then overrides the transition with the push-right enter and exit animations, set
 * right after startActivity so they apply to this launch.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_PromotionListActivity;
import com.meltarix.android.fydj.R;

class PromotionListClickListener implements View.OnClickListener {
    final MagicFragment magicFragment;

    PromotionListClickListener(MagicFragment fragment) {
        this.magicFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(magicFragment.getActivity(), SK_PromotionListActivity.class);
        magicFragment.startActivity(intent);
        magicFragment.getActivity().overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
