/*
 * Reads the new nickname into newName, rejects it when empty or equal to the current userName, and
 * otherwise submits it through userRequest.updateUser.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.text.TextUtils;
import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

//提交
class ChangeUsernameSubmitListener implements View.OnClickListener{
    final SK_ChangeUsernameActivity activity;

    ChangeUsernameSubmitListener(SK_ChangeUsernameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.newName = activity.etName.getText().toString();
        // TextUtils.isEmpty treats both null and "" as empty, so a blank field shows the
        // enter-nickname toast.
        if (TextUtils.isEmpty(activity.newName)) {
            new MessageToast(activity, activity.resources.getString(R.string.sk_center_enter_change_nickname)).show();
        }else if (activity.newName.equals(activity.userName)) { // 判断与原用户名是否相同
            new MessageToast(activity, activity.resources.getString(R.string.sk_center_same_old_new_nickname)).show();
        }else {
            // Only the name argument carries input; the two password arguments are empty strings.
            activity.userRequest.updateUser(activity.newName, "", "", "avatar_img", "");
        }
    }
}
