package com.telnotix.module.home.fragment;

import android.view.View;

/**
 * Asks the host activity to reload when clicked.
 */
class CartRefreshClickListener implements View.OnClickListener {
    final ShoppingCartFragment fragment;

    CartRefreshClickListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
		fragment.activity.refresh();
	}
}
