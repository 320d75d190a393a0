package com.telnotix.module.home.fragment;

import android.view.View;

/**
 * Sends the user to the home tab when clicked.
 */
class CartRefreshClickListener implements View.OnClickListener {
    final ShoppingCartFragment fragment;

    CartRefreshClickListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
		fragment.activity.showHomeTab();
	}
}
