/*
 * Closes the goods activity's cart panel when a press begins on this view while the panel is open.
 */
package com.telnotix.module.shops;

import android.view.MotionEvent;
import android.view.View;

class ShopGoodsCartTouchListener implements View.OnTouchListener {
    final ShopGoodsActivity activity;

    ShopGoodsCartTouchListener(ShopGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // ACTION_DOWN
            case 0:
                if (this.activity.isCartOpen) {
                    this.activity.hideCartPanel();
                }
                // Returning true claims the gesture even when the panel was already closed. Every
                // other action returns false.
                return true;
            default:
                return false;
        }
    }
}
