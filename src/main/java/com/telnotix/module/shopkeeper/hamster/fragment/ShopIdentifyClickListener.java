/*
 * Opens one of two identity screens, chosen by the shop's validated status read from the
 * fragment's shopInfoManager. Each branch that opens a screen uses the same right-push transition.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_IdentifyActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_IdentifyedActivity;
import com.meltarix.android.fydj.R;

class ShopIdentifyClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    ShopIdentifyClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so a status changed elsewhere since the page loaded takes effect on
        // the next tap.
        int status = fragment.shopInfoManager.shopInfo.getValidated_status();
        Intent intent;
        // 0 and 3 open SK_IdentifyActivity; 1 and 2 open SK_IdentifyedActivity. For example,
        // status 2 goes to SK_IdentifyedActivity.
        switch (status) {
            case 0:
                intent = new Intent(fragment.getActivity(), SK_IdentifyActivity.class);
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
                break;
            case 1:
                intent = new Intent(fragment.getActivity(), SK_IdentifyedActivity.class);
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
                break;
            case 2:
                intent = new Intent(fragment.getActivity(), SK_IdentifyedActivity.class);
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
                break;
            case 3:
                intent = new Intent(fragment.getActivity(), SK_IdentifyActivity.class);
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
                break;
            // Any other status value falls through here, and the tap then opens nothing and plays
            // no transition.
            default:
                break;
        }
    }
}
