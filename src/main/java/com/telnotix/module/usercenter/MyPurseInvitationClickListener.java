/*
 * Opens the invitation reward screen when clicked. It builds an ActivityIntent from the wallet
 * activity that targets InvitationWinRewardActivity, and starts it from that same activity.
 */
package com.telnotix.module.usercenter;

import android.view.View;

import com.telnotix.module.invitation.InvitationWinRewardActivity;
import com.telnotix.utils.ActivityIntent;

/**
 * 邀请有奖
 */
class MyPurseInvitationClickListener implements View.OnClickListener {

    final MyPurseActivity activity;

    MyPurseInvitationClickListener(MyPurseActivity activity) {
        this.activity = activity;
    }

    /* 点击事件 */
    @Override
    public void onClick(View view) {
        ActivityIntent inviteIntent = new ActivityIntent(this.activity,
                InvitationWinRewardActivity.class);
        activity.startActivity(inviteIntent);
    }
}
