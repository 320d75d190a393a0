/*
 * Long-press handler for rows of the list behind activity.otherAdapter: it opens a MyDialog with
 * the same title and message as the other list's handler and wires its buttons, the confirm
 * handler carrying the pressed position and the cancel handler only dismissing.
 */
package com.telnotix.module.shopping;

import android.view.View;

import com.telnotix.expand.common.MyDialog;
import com.telnotix.module.shopping.adapter.NewShoppingCartAdapter;
import com.meltarix.android.fydj.R;

class ShoppingCartRemoveShopListener implements NewShoppingCartAdapter.OnItemLongClickListener {
    final ShoppingCartActivity activity;

    ShoppingCartRemoveShopListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(View v, int position) {
        String title = activity.getString(R.string.delete);
        String message = activity.getString(R.string.shopcar_remove_shop_sure);
        final MyDialog dialog = new MyDialog(activity, title, message);
        dialog.show();
        // Each long press builds a new dialog and new handlers, so the position captured here
        // belongs to this press only.
        dialog.positiveButton.setOnClickListener(new ShoppingCartRemoveConfirmListener(this, position, dialog));
        dialog.negativeButton.setOnClickListener(new ShoppingCartRemoveCancelListener(this, dialog));
    }
}
