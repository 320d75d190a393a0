/*
 * Forwards a tap to the onItemListener of ShoppingCartAdapter through onAction, with the clicked
 * view and the stored position, and ignores the tap when no listener is set.
 */
package com.telnotix.module.shopping.adapter;

import android.view.View;

class OrderItemTapListener implements View.OnClickListener {

    final ShoppingCartAdapter cart;
    final int position;

    OrderItemTapListener(ShoppingCartAdapter cart, int position) {
        this.cart = cart;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (cart.onItemListener != null){
            cart.onItemListener.onAction(v,position);
        }
    }
}
