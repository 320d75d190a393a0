/*
 * Off-sale action in the goods search action sheet. It builds a ConfirmDialog with the off-sale
 * text and stores it in activity.dialog, so the cancel and confirm listeners reach it through this
 * parent. It then wires both buttons and closes the action sheet.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.GoodsActionDialog;
import com.meltarix.android.fydj.R;

class GoodsSearchOffSaleClickListener implements View.OnClickListener {

    final SK_GoodsSearchActivity activity;
    final int position;
    final int goodsType;
    final GoodsActionDialog dialog;
    GoodsSearchOffSaleClickListener(SK_GoodsSearchActivity activity, int position, int goodsType, GoodsActionDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.goodsType = goodsType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String title = activity.resources.getString(R.string.sk_tip);
        String content = activity.resources.getString(R.string.sk_tips_content_off_sale);
        // Each click replaces the shared dialog field, and the button listeners read that field
        // when they are tapped.
        activity.dialog = new ConfirmDialog(activity, title, content);
        activity.dialog.show();
        activity.dialog.cancelButton.setOnClickListener(new GoodsSearchOffSaleCancelListener(this));
        activity.dialog.confirmButton.setOnClickListener(new GoodsSearchOffSaleConfirmListener(this));
        dialog.dismiss();
    }
}
