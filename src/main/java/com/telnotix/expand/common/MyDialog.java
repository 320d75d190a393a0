/*
 * Builds a dialog from an inflated layout in the first constructor, which the others chain to
 * before changing colour, texts or listeners. Both buttons start with a listener that only
 * dismisses; each setter replaces that listener on its button, so a listener passed in has to
 * close the dialog itself if it should close. The dialog does not close on an outside touch.
 */
package com.telnotix.expand.common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

/**
 * Title, message and two buttons, negative and positive (style 2, the default); style 1 keeps only
 * the positive button. A button with no listener set just closes the dialog.
 */
public class MyDialog {

    public enum DialogStyle {
        TELNOTIX_ADMIN
    }

    public interface PositiveOnclickListener {
        void onPositive();
    }

    public interface NegativeOnclickListener {
        void onNegative();
    }

    public interface OnLeftListener {
        void onLeft();
    }

    /**
     * Public, so callers may also reach the dialog and buttons directly.
     */
    public Dialog baseDialog;
    public TextView positiveButton;
    public TextView negativeButton;

    public MyDialog(Context context, String title, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_dialog, null);
        ((TextView) view.findViewById(R.id.mydialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.mydialog_message)).setText(message);
        positiveButton = (TextView) view.findViewById(R.id.mydialog_positive);
        negativeButton = (TextView) view.findViewById(R.id.mydialog_negative);
        // One shared listener makes either button close the dialog until a real listener replaces
        // it.
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        positiveButton.setOnClickListener(dismissListener);
        negativeButton.setOnClickListener(dismissListener);
        baseDialog = new Dialog(context, R.style.dialog);
        baseDialog.setContentView(view);
        // Only the buttons or a back press can close it.
        baseDialog.setCanceledOnTouchOutside(false);
        // Style 2 leaves both buttons visible.
        setStyle(2);
    }

    /**
     * The admin style (courier side) shows the positive button in the admin colour.
     */
    public MyDialog(Context context, String title, String message, DialogStyle style) {
        this(context, title, message);
        if (style == DialogStyle.TELNOTIX_ADMIN) {
            // Only the positive button changes colour; the negative keeps the layout's.
            positiveButton.setTextColor(context.getResources().getColor(R.color.widgets_admin_button));
        }
    }

    public MyDialog(Context context, String title, String message, String positiveText,
                    View.OnClickListener positiveListener, String negativeText,
                    View.OnClickListener negativeListener) {
        this(context, title, message);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);
        // A null listener keeps the default, so that button just closes the dialog.
        if (positiveListener != null) {
            setPositiveListener(positiveListener);
        }
        if (negativeListener != null) {
            setNegativeListener(negativeListener);
        }
    }

    /**
     * 1 hides the negative button, anything else shows both.
     */
    public void setStyle(int style) {
        // Hiding uses GONE, so the positive button can take the freed space in the layout.
        negativeButton.setVisibility(style == 1 ? View.GONE : View.VISIBLE);
    }

    public void setPositiveListener(View.OnClickListener listener) {
        // Replaces the default dismiss listener; the dialog stays open unless this listener
        // dismisses it.
        positiveButton.setOnClickListener(listener);
    }

    public void setPositiveListener(final PositiveOnclickListener listener) {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener here throws on tap, not when set.
                listener.onPositive();
            }
        });
    }

    public void setNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    public void setNegativeListener(final NegativeOnclickListener listener) {
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNegative();
            }
        });
    }

    /**
     * An OnLeftListener is also wired to the positive button, replacing whatever listener it had.
     */
    public void setPositiveListener(final OnLeftListener listener) {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeft();
            }
        });
    }

    public void show() {
        baseDialog.show();
    }

    public void dismiss() {
        baseDialog.dismiss();
    }
}
