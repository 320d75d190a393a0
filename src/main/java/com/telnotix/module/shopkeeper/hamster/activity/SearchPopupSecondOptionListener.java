package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ReturnListMorePopup;
import com.telnotix.module.shopkeeper.hamster.model.OrderItem;

/**
 * Popup option that marks the return of the clicked search result as received, then closes the popup.
 */
class SearchPopupSecondOptionListener implements View.OnClickListener {
    final SK_SearchActivity activity;
    final OrderItem model;
    final ReturnListMorePopup dialog;

     SearchPopupSecondOptionListener(SK_SearchActivity activity, OrderItem model, ReturnListMorePopup dialog) {
        super();
		this.activity = activity;
        this.model = model;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Same flow as the agree option, calling receiveReturn on the same return id instead.
        activity.returnRequest.receiveReturn(model.getReturnId());
        dialog.dismiss();
    }
}
