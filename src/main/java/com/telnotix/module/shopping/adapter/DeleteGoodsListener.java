/*
 * Handles the delete button of one cart goods row by opening a MyDialog with the delete title and
 * the delete_or_not question. The group and child positions held here are read later by the
 * dialog's confirm listener to build the delete message.
 */
package com.telnotix.module.shopping.adapter;

import android.view.View;

import com.telnotix.expand.common.MyDialog;
import com.meltarix.android.fydj.R;

class DeleteGoodsListener implements View.OnClickListener {
    final ShoppingCartAdapter cart;
    final int groupPosition;
    final int childPosition;

    DeleteGoodsListener(ShoppingCartAdapter cart, int groupPosition, int childPosition) {
        this.cart = cart;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View view) {
        // 商品删除按钮
        String title = cart.context.getResources().getString(R.string.delete);
        String content= cart.context.getResources().getString(R.string.delete_or_not);
        MyDialog dialog = new MyDialog(cart.context,title,content);
        dialog.show();
        // Button listeners are attached after show(). Confirm posts the deletion through
        // ConfirmDeleteListener, and cancel only dismisses the dialog.
        dialog.positiveButton.setOnClickListener(new ConfirmDeleteListener(this,dialog));
        dialog.negativeButton.setOnClickListener(new CancelDeleteListener(this,dialog));
    }
}
