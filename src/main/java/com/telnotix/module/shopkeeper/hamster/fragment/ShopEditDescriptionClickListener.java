/*
 * Opens SK_ShopEditActivity in type 3 to edit the shop description, with the right-push
 * transition. It sends the description as content next to the other shop fields.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_ShopEditActivity;
import com.meltarix.android.fydj.R;

class ShopEditDescriptionClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    ShopEditDescriptionClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 编辑描述
        Intent intent = new Intent(fragment.getActivity(), SK_ShopEditActivity.class);
        intent.putExtra("type", 3);
        // The description travels twice, as content and under its own key, so the editor gets the
        // full field set whatever the type.
        intent.putExtra("content", fragment.description);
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
