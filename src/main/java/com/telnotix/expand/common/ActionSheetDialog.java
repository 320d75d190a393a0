/*
 * Builds a bottom sheet dialog from inflated layouts: builder() must run first because it creates
 * the dialog, title and item container that every other method writes to. Each addSheetItem
 * inflates one row, numbers it from a running counter and wires it to report that number and close
 * the sheet. show and dismiss pass straight to the dialog.
 */
package com.telnotix.expand.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

/**
 * A sheet of choices sliding up from the bottom, built as a chain:
 * builder().setTitle(..).addSheetItem(..).show(). Each item reports its index (from 1) to its
 * listener; the cancel row closes the sheet.
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        Blue, Red
    }

    public interface ActionSheetItemListener {
        void onActionSheetItemClick(int index);
    }

    private final Context context;
    private Dialog dialog;
    private TextView titleText;
    private LinearLayout itemsLayout;
    /**
     * Count of rows added so far; the next row gets itemCount + 1.
     */
    private int itemCount;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.action_sheet_dialog, null);
        titleText = (TextView) view.findViewById(R.id.action_sheet_title);
        itemsLayout = (LinearLayout) view.findViewById(R.id.action_sheet_items);
        // The cancel row only closes the dialog; no item listener hears about it.
        view.findViewById(R.id.action_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Pins the sheet to the bottom edge, full screen width and only as tall as its rows.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        titleText.setText(title);
        // The title is made visible only when one is set.
        titleText.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final ActionSheetItemListener listener) {
        // Pre-increment numbers rows 1, 2, 3 in the order they are added; building twice on one
        // object keeps counting from where it stopped.
        final int index = ++itemCount;
        TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.action_sheet_item, itemsLayout, false);
        item.setText(text);
        // Any colour other than Red, null included, gives blue text.
        item.setTextColor(context.getResources().getColor(color == SheetItemColor.Red
                ? R.color.widgets_sheet_red : R.color.widgets_sheet_blue));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionSheetItemClick(index);
                }
                // The sheet closes after every item tap, with or without a listener.
                dialog.dismiss();
            }
        });
        itemsLayout.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
