/*
 * Confirm-button handler for the category delete dialog. It chooses the delete call by account
 * type: type 1 uses deleteMerchantCategory and every other type uses deleteCategory, each with the
 * captured id.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import com.telnotix.module.shopkeeper.consts.CartCountNotifier;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;

class DeleteConfirmListener implements View.OnClickListener {
    final CategoryListItemListener listener;
    final CATEGORY category;

    DeleteConfirmListener(CategoryListItemListener listener, CATEGORY category) {
        this.listener = listener;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        if (CartCountNotifier.accountType == 1) {
            listener.activity.categoryModel.deleteMerchantCategory(category.getCat_id());
        } else {
            listener.activity.categoryModel.deleteCategory(category.getCat_id());
        }
        // The dialog on the list activity is dismissed after whichever delete branch ran.
        listener.activity.loadingDialog.dismiss();
    }
}
