/*
 * Cancel handler for the brand exit dialog: only dismisses exitDialog, so the user stays on the
 * brand list with choices intact.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//隐藏退出对话框
class BrandChooseHideListener implements View.OnClickListener{
    final SK_BrandChooseActivity activity;

    BrandChooseHideListener(SK_BrandChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
