/*
 * Popup option for a search result: on click it passes the item's return id to the search
 * activity's returnRequest.agreeReturn and then closes the popup.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ReturnListMorePopup;
import com.telnotix.module.shopkeeper.hamster.model.OrderItem;

class SearchPopupFirstOptionListener implements View.OnClickListener {
    final SK_SearchActivity activity;
    final OrderItem model;
    final ReturnListMorePopup dialog;

     SearchPopupFirstOptionListener(SK_SearchActivity activity, OrderItem model, ReturnListMorePopup dialog) {
        super();
		this.activity = activity;
		this.model = model;
		this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The id is read at click time from the item given to the constructor, so each listener
        // instance acts only on the one item it was built with.
        activity.returnRequest.agreeReturn(model.getReturnId());
        dialog.dismiss();
    }
}
