/*
 * Yes/no confirmation dialog with an optional title and message. The constructor inflates the
 * layout, fills in whichever texts are non-empty, and exposes the yes and no rows, their texts,
 * the divider and the top area as public fields. The caller can restyle these or attach click
 * handlers. show and dismiss forward to the public dialog.
 */
package com.telnotix.module.shopkeeper.component.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

public class SendGoodsDialog {

    public Dialog dialog;

    public LinearLayout topLayout;


    private Context context;

    private TextView titleText;
    private TextView messageText;

    /**
     * Public, so callers can hide the divider and the row beside it to leave a single-button
     * dialog.
     */
    public View divider;

    public LinearLayout yesLayout;
    public TextView yesText;
    public LinearLayout noLayout;
    public TextView noText;

    public SendGoodsDialog(Context context, String title, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_dialog_sendgoods_layout, null);

        this.context = context;

        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        // A tap outside does not close it, so the caller's button handlers must call dismiss.
        dialog.setCanceledOnTouchOutside(false);

        titleText = (TextView) view.findViewById(R.id.dialog_title);
        messageText = (TextView) view.findViewById(R.id.dialog_message);

        // A null or empty title keeps whatever text the layout supplies; the message follows the
        // same rule.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
        }

        divider = view.findViewById(R.id.view_y_n);
        topLayout = (LinearLayout) view.findViewById(R.id.dialog_top);

        yesLayout = (LinearLayout) view.findViewById(R.id.ll_yes);
        yesText = (TextView) yesLayout.findViewById(R.id.yes);

        noLayout = (LinearLayout) view.findViewById(R.id.ll_no);
        noText = (TextView) view.findViewById(R.id.no);

    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
