/*
 * Handles the minus button of a cart goods row. In edit mode 1 it decrements the item's quantity
 * and notifies the cart handler. When the quantity is already 1, it instead asks through a
 * MyDialog whether to remove the item, and the dialog's confirm and cancel listeners read this
 * object's positions.
 */
package com.telnotix.module.shopping.adapter;

import android.os.Message;
import android.view.View;

import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.expand.common.MyDialog;
import com.meltarix.android.fydj.R;

class QuantityDecreaseListener implements View.OnClickListener {

    final ShoppingCartAdapter cart;
    final GOODS_LIST goods;
    final int groupPosition;
    final int childPosition;

    QuantityDecreaseListener(ShoppingCartAdapter cart, GOODS_LIST goods, int groupPosition, int childPosition) {
        this.cart = cart;
        this.goods = goods;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View view) {
        // 购物车数量减按钮
        if (cart.editMode == 1) {
            // Above 1, the count drops by one in place on the GOODS_LIST (e.g. 3 becomes 2), and a
            // what=1 message with the group and child indexes is posted. At exactly 1 nothing is
            // decremented and the delete dialog opens; values below 1 cause no change.
            if (goods.getGoods_number() > 1) {
                goods.setGoods_number(goods.getGoods_number() - 1);
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = groupPosition;
                msg.arg2 = childPosition;
                cart.handler.sendMessage(msg);
            } else if (goods.getGoods_number() == 1) {
                // 删除商品时提示
                String title = cart.context.getResources().getString(R.string.delete);
                String content= cart.context.getResources().getString(R.string.delete_or_not);
                MyDialog dialog = new MyDialog(cart.context,title,content);
                dialog.show();
                dialog.positiveButton.setOnClickListener(new ConfirmQuantityDeleteListener(this,dialog));
                dialog.negativeButton.setOnClickListener(new CancelQuantityDeleteListener(this,dialog));
            }
        } else if (cart.editMode == 2) {
        }
        // The list is redrawn on every click, including clicks that changed nothing.
        cart.notifyDataSetChanged();
    }
}
