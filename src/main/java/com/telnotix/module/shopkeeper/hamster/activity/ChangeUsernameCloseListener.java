/*
 * Click handler that closes the change-nickname screen by finishing SK_ChangeUsernameActivity,
 * without submitting the entered name.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//修改昵称
class ChangeUsernameCloseListener implements View.OnClickListener{
    final SK_ChangeUsernameActivity activity;

    ChangeUsernameCloseListener(SK_ChangeUsernameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
