/*
 * Builds a centered, cancelable loading dialog from a fixed style and layout and lets callers set
 * its message. create stores the newest dialog in a static field, and setMessage writes to and
 * returns that stored dialog, so create must run before setMessage and chained calls reach the
 * most recently created dialog.
 */
package com.telnotix.expand.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

public class CustomProgressDialog extends Dialog {

    private static CustomProgressDialog instance = null;
    private Context context = null;

    public CustomProgressDialog(Context context, int type) {
        super(context, type);
    }

    //最原始的加载
    public static CustomProgressDialog create(Context context) {
        // The static instance is replaced on every call, so an earlier dialog can no longer be
        // reached through it.
        instance = new CustomProgressDialog(context, R.style.CustomProgressDialog);
        instance.setContentView(R.layout.customprogressdialog);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        instance.setCancelable(true);
        return instance;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (instance == null) {
            return;
        }
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
    }

    /**
     * 设置加载提示文字
     */
    public CustomProgressDialog setMessage(String strMessage) {
        // Leaves the text unchanged when the layout has no message view.
        TextView tvMsg = (TextView) instance.findViewById(R.id.id_tv_loadingmsg);
        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }
        return instance;
    }
}
