/*
 * Click handler that closes the ShoppingCartActivity it holds by calling finish, with no result
 * set.
 */
package com.telnotix.module.shopping;

import android.view.View;

class ShoppingCartBackClickListener implements View.OnClickListener {
    final ShoppingCartActivity activity;
    ShoppingCartBackClickListener(ShoppingCartActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
