/*
 * Opens LocationActivity from the cart screen under request code 2, the same code the address
 * dialog buttons use; unlike them, it has no dialog to dismiss.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.location.LocationActivity;

class ShoppingLocationClickListener1 implements View.OnClickListener {
    final OldShoppingCartFragment fragment;

    ShoppingLocationClickListener1(OldShoppingCartFragment cartFragment) {
        fragment = cartFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.activity, LocationActivity.class);
        fragment.startActivityForResult(intent, 2);
    }
}
