/*
 * Click handler on the cart screen that opens the host activity's dl drawer.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

class CartDrawerOpenListener implements View.OnClickListener {
    final ShoppingCartFragment fragment;

    CartDrawerOpenListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
		fragment.activity.dl.open();
	}
}
