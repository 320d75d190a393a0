/*
 * Decides what leaving the edit address screen does. When the activity's checkInput returns false,
 * or it returns true while no save is running, a two-button dialog appears. Its buttons either
 * just dismiss the dialog or dismiss it and finish the activity, and each case has its own prompt
 * text and listener pair. When saving is true, the activity finishes at once without asking.
 */
package com.telnotix.module.location;

import android.view.View;

import com.telnotix.expand.common.MyDialog;
import com.meltarix.android.fydj.R;

class EditAddressBackListener implements View.OnClickListener {
    final EditAddressActivity activity;

    EditAddressBackListener(EditAddressActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.checkInput()) {
            MyDialog dialog = new MyDialog(activity, activity.getString(R.string.tips),
                    activity.getString(R.string.address_edit_cancel));
            dialog.setStyle(2);
            dialog.setNegativeListener(new CancelDialogDismissListener(this,dialog));
            dialog.setPositiveListener(new CancelDialogExitListener(this,dialog));
            dialog.show();
        } else {
            if (!activity.saving) {
                MyDialog dialog = new MyDialog(activity, activity.getString(R.string.tips),
                        activity.getString(R.string.address_edit_cancel2));
                dialog.setStyle(2);
                dialog.setNegativeListener(new SecondCancelDialogDismissListener(this,dialog));
                dialog.setPositiveListener(new SecondCancelDialogExitListener(this,dialog));
                dialog.show();
            } else { // 点击了保存按钮进入退出
                activity.finish();
            }
        }
    }
}
