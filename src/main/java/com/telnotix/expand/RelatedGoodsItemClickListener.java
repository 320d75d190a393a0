/*
 * Forwards a tap anywhere on a RelatedGoodsLayout to its listener as a goods click, passing the
 * bound good's id as a string.
 */
package com.telnotix.expand;

import android.view.View;

class RelatedGoodsItemClickListener implements View.OnClickListener {
    final RelatedGoodsLayout layout;

    RelatedGoodsItemClickListener(RelatedGoodsLayout layout)
    {
        this.layout=layout;
    }
    @Override
    public void onClick(View v) {
        if (layout.mListener != null){
            layout.mListener.onGoodsClicked("" + layout.mRelatedGood.getId());
        }
    }
}
