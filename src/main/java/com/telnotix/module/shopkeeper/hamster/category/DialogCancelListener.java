/*
 * Cancel-button handler for the delete dialog: it only dismisses the dialog stored on the list
 * activity and deletes nothing.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final CategoryListItemListener listener;

    DialogCancelListener(CategoryListItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.activity.loadingDialog.dismiss();
    }
}
