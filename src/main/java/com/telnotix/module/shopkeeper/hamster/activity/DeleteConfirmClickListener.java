/*
 * Handles the delete choice of a goods action dialog by opening a second confirm dialog on
 * SK_GoodsSearchActivity. Its cancel and confirm buttons get listeners that keep a reference to
 * this object, and through it they reach the activity and the stored list position.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.GoodsActionDialog;
import com.meltarix.android.fydj.R;

class DeleteConfirmClickListener implements View.OnClickListener {
    final SK_GoodsSearchActivity activity;
    /**
     * Index into the activity's goodsLoader.goodsList that SubmitDeleteClickListener later reads
     * and removes.
     */
    final int position;
    final GoodsActionDialog dialog;

    DeleteConfirmClickListener(SK_GoodsSearchActivity skGoodsSearchActivity, int i, GoodsActionDialog goodsActionDialog) {
        activity = skGoodsSearchActivity;
        position = i;
        dialog = goodsActionDialog;
    }

    @Override
    public void onClick(View view) {
        String s = activity.resources.getString(R.string.sk_tip);
        String s1 = activity.resources.getString(R.string.sk_tips_content_del);
        // The dialog is kept on the activity because both button listeners dismiss it through
        // confirmListener.activity.dialog.
        activity.dialog = new ConfirmDialog(activity, s, s1);
        activity.dialog.show();
        activity.dialog.cancelButton.setOnClickListener(new CancelDeleteClickListener(this));
        activity.dialog.confirmButton.setOnClickListener(new SubmitDeleteClickListener(this));
        // The action dialog is closed last, after the confirm buttons are wired.
        dialog.dismiss();
    }
}
