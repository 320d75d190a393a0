/*
 * Cancel button of the clear-history dialog. It only dismisses activity.clearDialog and leaves the
 * browse records untouched.
 */
package com.telnotix.module.other;

import android.view.View;

class LastBrowseDialogCancelListener implements View.OnClickListener{
    final LastBrowseActivity activity;
    LastBrowseDialogCancelListener(LastBrowseActivity activity){
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.clearDialog.dismiss();
    }
}
