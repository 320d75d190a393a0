/*
 * Closes the seller-goods search screen.
 */
package com.telnotix.module.search;

import android.view.View;

class SearchSellerGoodsCloseClickListener implements View.OnClickListener {
    final SearchSellerGoodsActivity activity;

    SearchSellerGoodsCloseClickListener(SearchSellerGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard and cursor are hidden before finish so the soft input is dismissed together
        // with the screen.
        activity.hideKeyboard(activity.etSearchInput);
        activity.etSearchInput.setCursorVisible(false);
        activity.finish();
    }

}
