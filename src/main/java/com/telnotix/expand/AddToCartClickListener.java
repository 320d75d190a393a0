/*
 * Reacts to a tap on a RelatedGoodsLayout's cart icon. It reads the layout's listener and bound
 * good when the tap happens, then routes to login, attribute choice or an add-to-cart animation.
 */
package com.telnotix.expand;

import android.view.View;

import com.telnotix.module.shops.interfaces.OnAddToCartAnimationLitsener;
import com.telnotix.utils.DebugLog;

/**
 * Handles the cart icon with the same flow as ChooseAttrClickListener, and like it does nothing
 * when no listener is set.
 */
class AddToCartClickListener implements View.OnClickListener {
    final RelatedGoodsLayout layout;

    AddToCartClickListener(RelatedGoodsLayout layout)
    {
        this.layout=layout;
    }
    @Override
    public void onClick(View v) {
        if (layout.mListener != null){
            if (!layout.mListener.isLoggedIn()){
                layout.mListener.onLoginRequired();
                return;
            }
            // A good with any specifications is not added directly; the user is sent to choose its
            // attributes first.
            if (layout.mRelatedGood.getSpecifications().size()>0){
                layout.mListener.onChooseAttributes(layout.mContext,layout.mRelatedGood);
            }else {
                int[] startLocation=new int[2];
                // The tapped icon's screen position fills a two-element {x, y} array, e.g. an icon
                // at 320,900 gives {320, 900}, which becomes the animation's start point.
                v.getLocationOnScreen(startLocation);
                DebugLog.info("x == "+startLocation[0]+"  y == "+startLocation[1]);
                layout.mListener.onAddToCartAnimate(startLocation, OnAddToCartAnimationLitsener.UpdateType.ADD, "" + layout.mRelatedGood.getId(),1);
            }
        }
    }
}
