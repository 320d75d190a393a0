/*
 * Opens SK_ShopTradeTimeEditActivity to edit the business hours, with the right-push transition.
 * It passes the start and end times with the phone, description, notice and merchant status.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_ShopTradeTimeEditActivity;
import com.meltarix.android.fydj.R;

class ShopTradeTimeClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    ShopTradeTimeClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 编辑营业时间
        Intent intent = new Intent(fragment.getActivity(), SK_ShopTradeTimeEditActivity.class);
        // Unlike the SK_ShopEditActivity listeners, no type or content extra is sent. The hours
        // travel only under start_time and end_time.
        intent.putExtra("start_time",fragment.startTime);
        intent.putExtra("end_time",fragment.endTime);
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
