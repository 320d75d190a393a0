/*
 * Hides the fragment activity's cart list when a press begins on this view while the list is
 * shown.
 */
package com.telnotix.module.shops;

import android.view.MotionEvent;
import android.view.View;

class ShopGoodsFragmentCartTouchListener implements View.OnTouchListener {
    final ShopGoodsFragmentActivity activity;

    ShopGoodsFragmentCartTouchListener(ShopGoodsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // ACTION_DOWN
            case 0:
                if (this.activity.isCartShown) {
                    this.activity.hideCartList();
                }
                // Returning true claims the gesture even when the list was already hidden. Every
                // other touch action returns false and is not consumed.
                return true;
            default:
                return false;
        }
    }
}
