/*
 * Confirm handler for the category exit dialog: dismisses confirmDialog first and then finishes
 * the activity, without saving the changed selection here.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//隐藏退出对话框并退出
class CategoryChooseHideFinishListener implements View.OnClickListener{
    final SK_CategoryChooseActivity activity;

    CategoryChooseHideFinishListener(SK_CategoryChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
        activity.finish();
    }
}
