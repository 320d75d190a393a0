/*
 * From a goods popup, requests the details of the goods at the stored list position through the
 * detail manager, passing the session and shop API. It then closes the popup.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.GoodsActionDialog;

class GoodsPopupActionListener implements View.OnClickListener {
     final int position;
     final GoodsActionDialog dialog;
     final SK_MyGoodsActivity activity;
    GoodsPopupActionListener(SK_MyGoodsActivity mainActivity, int positionValue, GoodsActionDialog goodsActionDialog) {
     activity=mainActivity;
     position=positionValue;
     dialog=goodsActionDialog;
    }

    @Override
    public void onClick(View v) {
        // The id is looked up at click time, so the stored position must still be valid in the
        // current goods list.
        activity.goodsDetailManager.requestGoodsDetail(activity.session, activity.goodsListManager.goodsList.get(position).getId(), activity.shopApi);
        dialog.dismiss();
    }
}
