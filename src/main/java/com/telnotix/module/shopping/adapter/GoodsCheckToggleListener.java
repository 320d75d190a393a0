/*
 * Toggles the checked state of a single goods item inside a seller group of ShoppingCartAdapter;
 * the state is stored as the string "1" or "0". It reports the change to the cart handler, with
 * the group index in arg1 and the item index in arg2, before redrawing.
 */
package com.telnotix.module.shopping.adapter;

import android.os.Message;
import android.view.View;

class GoodsCheckToggleListener implements View.OnClickListener {

    final ShoppingCartAdapter cart;
    final int position;
    final int childPosition;

    GoodsCheckToggleListener(ShoppingCartAdapter cart, int position, int childPosition) {
        this.cart = cart;
        this.position = position;
        this.childPosition = childPosition;

    }

    @Override
    public void onClick(View v) {
        // 单选按钮点击事件
        int size = cart.sellerItems.get(position).getGoods_list().size();
        // The test compares with the literal "1". Any other value, including "0", counts as
        // unchecked and becomes "1" with what=7, while a checked item becomes "0" with what=8. A
        // null is_checked would throw here.
        if (cart.sellerItems.get(position).getGoods_list().get(childPosition).getIs_checked().equals("1")) {
            cart.sellerItems.get(position).getGoods_list().get(childPosition).setIs_checked("0");

            Message msg = new Message();
            msg.what = 8;
            msg.arg1 = position;
            msg.arg2 = childPosition;
            cart.handler.sendMessage(msg);
        } else {
            cart.sellerItems.get(position).getGoods_list().get(childPosition).setIs_checked("1");

            Message msg = new Message();
            msg.what = 7;
            msg.arg1 = position;
            msg.arg2 = childPosition;
            cart.handler.sendMessage(msg);
        }
        cart.notifyDataSetChanged();
    }
}
