/*
 * Back-button handler for category choice: if hasSelectionChanged is set it shows the exit dialog
 * for confirmation, otherwise it finishes the activity at once.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//终端分类选择
class CategoryChooseBackListener implements View.OnClickListener{
    final SK_CategoryChooseActivity activity;

    CategoryChooseBackListener(SK_CategoryChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.hasSelectionChanged){
            activity.showExitDialog();
        }else{
            activity.finish();
        }
    }
}
