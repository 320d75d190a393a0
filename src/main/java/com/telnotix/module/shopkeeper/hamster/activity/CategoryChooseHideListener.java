/*
 * Cancel handler for the category exit dialog: only dismisses confirmDialog, leaving the activity
 * and its current category choices as they are.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//隐藏退出对话框
class CategoryChooseHideListener implements View.OnClickListener{
    final SK_CategoryChooseActivity activity;

    CategoryChooseHideListener(SK_CategoryChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
    }
}
