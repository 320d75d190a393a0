/*
 * Back-button handler for brand choice: when brandsChanged is set it calls showExitDialog instead
 * of finishing, so a changed selection is not dropped without asking.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//品牌选择
class BrandChooseBackListener implements View.OnClickListener{
    final SK_BrandChooseActivity activity;

    BrandChooseBackListener(SK_BrandChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.brandsChanged){
            activity.showExitDialog();
        }else{
            activity.finish();
        }
    }
}
