/*
 * Save handler for the shop edit screen. It compares the typed text with the initial content.
 * Unchanged text shows a toast, empty text asks for confirmation in a ConfirmDialog, and any other
 * text is saved at once through saveContent.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.text.TextUtils;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

class ShopEditConfirmListener implements View.OnClickListener {
    final SK_ShopEditActivity activity;

    ShopEditConfirmListener(SK_ShopEditActivity sK_ShopEditActivity) {
        this.activity = sK_ShopEditActivity;
    }

    public void onClick(View v) {
        this.activity.inputValue = this.activity.contentEdit.getText().toString();
        // The unchanged check comes first. If initialContent is empty and the field is still
        // empty, the unchanged toast appears and no empty-input dialog is shown.
        if(this.activity.inputValue.equals(this.activity.initialContent)) {
            MessageToast dialog = new MessageToast(this.activity, this.activity.resources.getString(R.string.sk_not_edit_shop));
            dialog.setGravity(17, 0, 0);
            dialog.setDuration(200);
            dialog.show();
        }
        else if(TextUtils.isEmpty(this.activity.inputValue)) {
            String title = this.activity.resources.getString(R.string.sk_tip);
            String content = this.activity.resources.getString(R.string.sk_edit_shop_dialog);
            this.activity.inputDialog = new ConfirmDialog(this.activity, title, content);
            this.activity.inputDialog.show();
            // Both button listeners reach the activity through this listener, and they dismiss the
            // inputDialog created just above.
            this.activity.inputDialog.cancelButton.setOnClickListener(new ShopEditEmptyDismissListener(this));
            this.activity.inputDialog.confirmButton.setOnClickListener(new ShopEditEmptyConfirmListener(this));
        }
        else {
            // Any changed, non-empty input is saved without a dialog.
            this.activity.saveContent();
        }

    }
}
