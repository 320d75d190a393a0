/*
 * Builds a bottom sheet from one layout: the seller's name, a notice that is hidden when null or
 * empty, one plain text row per offer, and a close button that dismisses the dialog. All views are
 * filled before setContentView, and the window is then anchored to the bottom at full width.
 */
package com.telnotix.expand.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.base.model.FAVOUR;

import java.util.ArrayList;

/**
 * The shop's offers and notice, shown from the bottom of the screen; a tap on close dismisses it.
 */
public class FavourDialog extends Dialog {

    public FavourDialog(Context context, ArrayList<FAVOUR> favours, String sellerName, String sellerNotice) {
        super(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.favour_dialog, null);
        ((TextView) view.findViewById(R.id.favour_seller_name)).setText(sellerName);
        TextView noticeText = (TextView) view.findViewById(R.id.favour_notice);
        if (TextUtils.isEmpty(sellerNotice)) {
            noticeText.setVisibility(View.GONE);
        } else {
            noticeText.setText(sellerNotice);
        }
        LinearLayout list = (LinearLayout) view.findViewById(R.id.favour_list);
        // A null offer list leaves the list empty instead of failing. Each row reads as the label,
        // two spaces, then the name.
        if (favours != null) {
            for (FAVOUR favour : favours) {
                TextView row = new TextView(context);
                row.setText(favour.getType_label() + "  " + favour.getName());
                // Padding is given in raw pixels, so the row spacing varies with screen density.
                row.setPadding(0, 8, 0, 8);
                list.addView(row);
            }
        }
        view.findViewById(R.id.favour_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // This is set after setContentView, so the sheet spans the screen width while its height
        // follows the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
