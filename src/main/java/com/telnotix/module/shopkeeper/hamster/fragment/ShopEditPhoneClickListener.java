/*
 * Opens SK_ShopEditActivity in type 1 to edit the contact phone, with the right-push transition.
 * It sends the telephone as content next to the other shop fields.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_ShopEditActivity;
import com.meltarix.android.fydj.R;

class ShopEditPhoneClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    ShopEditPhoneClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 编辑联系电话
        Intent intent = new Intent(fragment.getActivity(), SK_ShopEditActivity.class);
        intent.putExtra("type", 1);
        // With type 1 both content and phone hold fragment.telephone. For example, a stored number
        // shows up under both keys.
        intent.putExtra("content", fragment.telephone);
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
