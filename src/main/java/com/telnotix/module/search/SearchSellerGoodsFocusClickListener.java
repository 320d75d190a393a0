/*
 * Shows the cursor in the seller-goods search field when it is clicked.
 */
package com.telnotix.module.search;

import android.view.View;

class SearchSellerGoodsFocusClickListener implements View.OnClickListener {
    final SearchSellerGoodsActivity activity;

    SearchSellerGoodsFocusClickListener(SearchSellerGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // This reverses the setCursorVisible(false) done by the close listener and other handlers.
        activity.etSearchInput.setCursorVisible(true);
    }
}
