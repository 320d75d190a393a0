/*
 * Confirm handler for the brand exit dialog: dismisses exitDialog first, then finishes the
 * activity without saving anything here.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//隐藏退出对话框并退出
class BrandChooseHideFinishListener implements View.OnClickListener{
    final SK_BrandChooseActivity activity;

    BrandChooseHideFinishListener(SK_BrandChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
