/*
 * On-sale action in the goods search action sheet. It builds a ConfirmDialog with the on-sale text
 * and stores it in activity.dialog, where its cancel and confirm listeners find it through this
 * parent. It then wires both buttons and closes the action sheet.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.GoodsActionDialog;
import com.meltarix.android.fydj.R;

class GoodsSearchOnSaleClickListener implements View.OnClickListener {

    final SK_GoodsSearchActivity activity;
    final int position;
    final int goodsType;
    final GoodsActionDialog dialog;

    GoodsSearchOnSaleClickListener(SK_GoodsSearchActivity activity, int position, int goodsType, GoodsActionDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.goodsType = goodsType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String title = activity.resources.getString(R.string.sk_tip);
        String content = activity.resources.getString(R.string.sk_tips_content_on_sale);
        // The shared field is overwritten on each click; both button listeners dismiss whatever it
        // holds when tapped.
        activity.dialog = new ConfirmDialog(activity, title, content);
        activity.dialog.show();
        activity.dialog.cancelButton.setOnClickListener(new GoodsSearchOnSaleCancelListener(this));
        activity.dialog.confirmButton.setOnClickListener(new GoodsSearchOnSaleConfirmListener(this));
        dialog.dismiss();
    }
}
