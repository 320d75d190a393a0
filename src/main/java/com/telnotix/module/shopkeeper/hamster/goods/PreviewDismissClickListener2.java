/*
 * A further tipDialog handler that only closes the dialog and leaves goods state untouched.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

class PreviewDismissClickListener2 implements View.OnClickListener {

    final SK_GoodsPreviewActivity activity;

    PreviewDismissClickListener2(SK_GoodsPreviewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {

        activity.tipDialog.dismiss();
    }
}
