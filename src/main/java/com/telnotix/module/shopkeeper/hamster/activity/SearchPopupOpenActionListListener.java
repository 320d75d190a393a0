/*
 * Popup option that opens the action list screen for a search result. It passes the result's
 * return id in the launch intent, then dismisses the popup that offered the option.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ReturnListMorePopup;
import com.telnotix.module.shopkeeper.hamster.model.OrderItem;
import com.telnotix.module.shopkeeper.hamster.order.actionlist.SK_ActionListActivity;

/**
 * 订单搜索-订单操作列表回调
 */
class SearchPopupOpenActionListListener implements View.OnClickListener {
    final SK_SearchActivity activity;
    final OrderItem model;
    final ReturnListMorePopup dialog;

     SearchPopupOpenActionListListener(SK_SearchActivity activity, OrderItem model, ReturnListMorePopup dialog) {
        super();
		this.activity = activity;
		this.model = model;
		this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SK_ActionListActivity.class);
        // The started screen receives the id under the extra key return_id, so this key must stay
        // in step with whatever reads it there.
        intent.putExtra("return_id", model.getReturnId());
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
