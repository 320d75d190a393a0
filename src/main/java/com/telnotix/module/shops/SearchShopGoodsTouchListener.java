/*
 * Touch listener that closes the cart of a SearchShopGoodsActivity on the first touch of a
 * gesture, if the cart is open.
 */
package com.telnotix.module.shops;

import android.view.MotionEvent;
import android.view.View;

class SearchShopGoodsTouchListener implements View.OnTouchListener {
    final SearchShopGoodsActivity activity;

    SearchShopGoodsTouchListener(SearchShopGoodsActivity shopGoodsActivity) {
        activity = shopGoodsActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (activity.cartShown) {
                    activity.hideCart();
                }
                // ACTION_DOWN is consumed even when the cart is already hidden, so the view keeps
                // receiving the rest of that gesture.
                return true;
        }
        // Every action other than ACTION_DOWN returns false and is left unhandled here.
        return false;
    }
}
