/*
 * Base for dialogs built from one layout. The constructor inflates the layout, wraps it in a
 * styled, non-cancelable dialog and hands the root view to initView.
 */
package com.telnotix.expand.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseDialog {
    /**
     * 创建Dialog并绑定布局文件
     */
    public BaseDialog(Context context, int layoutResId, int style) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(layoutResId, null);
        dialog = new Dialog(context, style);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        // Runs before subclass constructors and field initializers, so initView must not rely on
        // subclass fields.
        initView(contentView);
    }

    public abstract void initView(View contentView);

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        // Skips the call when the dialog is not on screen.
        if (isShowing()) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    protected View contentView;
    protected Dialog dialog;
    public Context context;
}
