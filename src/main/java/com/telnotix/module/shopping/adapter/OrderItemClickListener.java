/*
 * Passes a click to the onAction method of ShoppingCartAdapter's onItemListener, with the view and
 * the group position stored at construction; no call is made when no listener is set.
 */
package com.telnotix.module.shopping.adapter;

import android.view.View;

class OrderItemClickListener implements View.OnClickListener {

    final ShoppingCartAdapter cart;
    final int position;

    OrderItemClickListener(ShoppingCartAdapter cart, int position) {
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
