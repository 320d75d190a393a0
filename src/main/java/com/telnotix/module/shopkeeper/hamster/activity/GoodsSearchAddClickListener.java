/*
 * Add action in the goods search action sheet: it requests the detail of the goods at the stored
 * position through the detail loader, then closes the sheet.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.GoodsActionDialog;

class GoodsSearchAddClickListener implements View.OnClickListener {

    final SK_GoodsSearchActivity activity;
    final int position;
    final GoodsActionDialog dialog;

    GoodsSearchAddClickListener(SK_GoodsSearchActivity activity, int position, GoodsActionDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The id is read when the button is tapped, not when the listener was built, so position
        // must still index goodsList at that moment.
        activity.detailLoader.requestGoodsDetail(activity.session, activity.goodsLoader.goodsList.get(position).getId(),
                activity.api);
        dialog.dismiss();
    }
}
