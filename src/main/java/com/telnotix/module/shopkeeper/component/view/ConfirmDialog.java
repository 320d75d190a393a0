/*
 * Inflates the confirm layout, fills in the title and message, and wraps the view in a themed
 * Dialog. The dialog, both buttons and the divider are public fields, so the caller attaches click
 * handlers before show and calls dismiss itself.
 */
package com.telnotix.module.shopkeeper.component.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

/**
 * Title, message and a cancel / confirm pair; the buttons are public for the caller to wire.
 */
public class ConfirmDialog {

    public Dialog dialog;
    public TextView confirmButton;
    public TextView cancelButton;
    public View divider;

    public ConfirmDialog(Context context, String title, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_confirm_dialog, null);
        TextView titleText = (TextView) view.findViewById(R.id.confirm_dialog_title);
        TextView messageText = (TextView) view.findViewById(R.id.confirm_dialog_message);
        // A null or empty title hides the title view, so only the message shows.
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }
        messageText.setText(message);
        confirmButton = (TextView) view.findViewById(R.id.confirm_dialog_confirm);
        cancelButton = (TextView) view.findViewById(R.id.confirm_dialog_cancel);
        divider = view.findViewById(R.id.confirm_dialog_divider);
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        // Only outside touches are turned off; the dialog's cancelable setting is left as it is.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
