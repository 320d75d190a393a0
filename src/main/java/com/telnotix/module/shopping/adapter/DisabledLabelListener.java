/*
 * When the view it is attached to is clicked, shows the goods item's disabled label in a
 * MessageToast. The label is read at click time from the GOODS_LIST held by reference, so later
 * edits to that entry are reflected.
 */
package com.telnotix.module.shopping.adapter;

import android.view.View;

import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.expand.common.MessageToast;

class DisabledLabelListener implements View.OnClickListener {

    final ShoppingCartAdapter cart;
    final GOODS_LIST goods;

    DisabledLabelListener(ShoppingCartAdapter cart, GOODS_LIST goods) {
        this.cart = cart;
        this.goods = goods;
    }

    @Override
    public void onClick(View view) {
        //点击弹出提示
        new MessageToast(cart.context,goods.getDisabled_label()).show();
    }
}
