/*
 * Long-press handler for rows of the cart list behind activity.adapter: it opens a MyDialog asking
 * to remove the shop and wires its buttons, the confirm handler carrying the pressed position and
 * the cancel handler only dismissing.
 */
package com.telnotix.module.shopping;

import android.view.View;

import com.telnotix.expand.common.MyDialog;
import com.telnotix.module.shopping.adapter.NewShoppingCartAdapter;
import com.meltarix.android.fydj.R;

class ShoppingCartRemoveCartShopListener implements NewShoppingCartAdapter.OnItemLongClickListener {
    final ShoppingCartActivity activity;

    ShoppingCartRemoveCartShopListener(ShoppingCartActivity activity) {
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
        dialog.positiveButton.setOnClickListener(new ShoppingCartRemoveCartConfirmListener(this, position, dialog));
        dialog.negativeButton.setOnClickListener(new ShoppingCartRemoveCartCancelListener(this, dialog));
    }
}
