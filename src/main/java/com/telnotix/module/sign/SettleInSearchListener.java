/*
 * Moves from SettleInActivity's dialog to SettleInSearchActivity. It dismisses the dialog, starts
 * the search screen, finishes this activity and sets the push-right transition.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.view.View;

import com.meltarix.android.fydj.R;

class SettleInSearchListener implements View.OnClickListener {
    final SettleInActivity activity;

    SettleInSearchListener(SettleInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //取消dialog
        activity.dialog.dismiss();
        //跳转到搜索页面
        Intent intent = new Intent(activity, SettleInSearchActivity.class);
        activity.startActivity(intent);
        activity.finish();
        // Set after startActivity and finish so the slide applies to this switch.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

        activity.finish();
    }
}
