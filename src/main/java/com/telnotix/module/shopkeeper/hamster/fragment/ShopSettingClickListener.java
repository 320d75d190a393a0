/*
 * Opens the settings screen from the shop fragment with the right-push transition; the intent
 * carries no extras.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_SettingActivity;
import com.meltarix.android.fydj.R;

class ShopSettingClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    ShopSettingClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), SK_SettingActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
