/*
 * Opens SK_ShopEditActivity in type 4 to edit the notice. It passes the notice as content along
 * with the phone, times, description, notice and merchant status.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_ShopEditActivity;
import com.meltarix.android.fydj.R;

class ShopEditBusinessClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    ShopEditBusinessClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), SK_ShopEditActivity.class);
        // Each edit listener uses the same activity and extras and differs only in type and
        // content: 1 carries the telephone, 3 the description, 4 the notice.
        intent.putExtra("type", 4);
        intent.putExtra("content", fragment.notice);
        intent.putExtra("phone", fragment.telephone);
        intent.putExtra("start_time", fragment.startTime);
        intent.putExtra("end_time", fragment.endTime);
        intent.putExtra("description", fragment.description);
        intent.putExtra("notice", fragment.notice);
        intent.putExtra("privilege",fragment.merchantStatus);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
