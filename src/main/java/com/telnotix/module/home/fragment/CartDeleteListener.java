/*
 * A long-click on an otherAdapter row opens a delete confirmation dialog. The row position is
 * captured in CartDeleteConfirmListener, so confirming deletes that row's goods, while
 * CartDeleteCancelListener only closes the dialog.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

import com.telnotix.expand.common.MyDialog;
import com.telnotix.module.shopping.adapter.NewShoppingCartAdapter;
import com.meltarix.android.fydj.R;

/**
 * OnItemLongClickListener for otherAdapter in ShoppingCartFragment
 */
class CartDeleteListener implements NewShoppingCartAdapter.OnItemLongClickListener {
    final ShoppingCartFragment fragment;

    CartDeleteListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLongClick(View view, int position) {
        String dialog_title = fragment.resources.getString(R.string.delete);
        String dialog_msg = fragment.resources.getString(R.string.shopcar_remove_shop_sure);
        MyDialog dialog1 = new MyDialog(fragment.activity, dialog_title, dialog_msg);
        dialog1.show();
        // The button handlers are attached after show(), through the dialog's positiveButton and
        // negativeButton fields. Each handler keeps a reference to dialog1 so it can dismiss it.
        dialog1.positiveButton.setOnClickListener(new CartDeleteConfirmListener(this, position, dialog1));
        dialog1.negativeButton.setOnClickListener(new CartDeleteCancelListener(this, dialog1));
    }
}
