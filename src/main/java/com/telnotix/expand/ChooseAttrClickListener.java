/*
 * Handles a tap on a RelatedGoodsLayout's attribute area with the same three-way routing as the
 * cart icon: login when signed out, attribute selection when the bound good has specifications,
 * otherwise an add-to-cart animation.
 */
package com.telnotix.expand;

import android.view.View;

import com.telnotix.module.shops.interfaces.OnAddToCartAnimationLitsener;
import com.telnotix.utils.DebugLog;

class ChooseAttrClickListener implements View.OnClickListener{
    final RelatedGoodsLayout layout;

    ChooseAttrClickListener(RelatedGoodsLayout layout)
    {
        this.layout=layout;
    }
    @Override
    public void onClick(View v) {
        // Like the other click handlers, a missing mListener is silently ignored.
        if (layout.mListener==null){
            return;
        }
        if (!layout.mListener.isLoggedIn()){
            layout.mListener.onLoginRequired();
            return;
        }
        if (layout.mRelatedGood.getSpecifications().size()>0){
            layout.mListener.onChooseAttributes(layout.mContext,layout.mRelatedGood);
        }else {
            int[] startLocation=new int[2];
            v.getLocationOnScreen(startLocation);
            DebugLog.info("x == "+startLocation[0]+"  y == "+startLocation[1]);
            // The good's id becomes a string by concatenation, e.g. 42 becomes "42", and the
            // quantity is always one.
            layout.mListener.onAddToCartAnimate(startLocation, OnAddToCartAnimationLitsener.UpdateType.ADD, "" + layout.mRelatedGood.getId(),1);
        }
    }
}
