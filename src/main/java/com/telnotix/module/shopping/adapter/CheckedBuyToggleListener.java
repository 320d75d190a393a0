/*
 * Toggles the checked-to-buy flag of one seller group in ShoppingCartAdapter and copies the new
 * state to every goods item in that group. It then posts a message carrying the group index to the
 * cart handler and redraws the list.
 */
package com.telnotix.module.shopping.adapter;

import android.os.Message;
import android.view.View;

class CheckedBuyToggleListener implements View.OnClickListener {

    final ShoppingCartAdapter cart;
    final int position;

    CheckedBuyToggleListener(ShoppingCartAdapter cart, int position) {
        this.cart = cart;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 组选择按钮点击事件
        int size = cart.sellerItems.get(position).getGoods_list().size();
        // Unchecking writes "0" to each item and sends what=6; checking writes "1" and sends
        // what=5. Both messages carry the group position in arg1, and the items are updated before
        // the message is posted.
        if (cart.sellerItems.get(position).getIsCheckedbuy()) {
            cart.sellerItems.get(position).setIsCheckedbuy(false);
            for (int i = 0; i < size; i++) {
                cart.sellerItems.get(position).getGoods_list().get(i).setIs_checked("0");
            }

            Message msg = new Message();
            msg.what = 6;
            msg.arg1 = position;
            cart.handler.sendMessage(msg);
        } else {
            cart.sellerItems.get(position).setIsCheckedbuy(true);
            for (int i = 0; i < size; i++) {
                cart.sellerItems.get(position).getGoods_list().get(i).setIs_checked("1");
            }

            Message msg = new Message();
            msg.what = 5;
            msg.arg1 = position;
            cart.handler.sendMessage(msg);
        }
        cart.notifyDataSetChanged();
    }
}
