/*
 * Click handler that closes the action log screen by calling finish on the activity it was built
 * with.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class ActionLogFinishListener implements View.OnClickListener {
    final SK_ActionLogActivity activity;

    ActionLogFinishListener(SK_ActionLogActivity sK_ActionLogActivity) {
        this.activity = sK_ActionLogActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
