/*
 * Base for dialogs: inflates a layout, lets the subclass bind its views through initView, then
 * wraps the view in a Dialog with the given style.
 */
package com.telnotix.module.shopkeeper.component.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * <b>对话框的父类</b>
 */
public abstract class BaseDialog {

    /**
     * Actions a dialog may ask of the screen that opened it.
     */
    public interface ActionListener {
        void connectBuyer(String userId);

        void showConsigneeDetail(String userId, String orderId);

        void addRemark(String remarkData);

        void refreshOrder(String orderId);
    }

    public Context context;
    protected View view;
    protected Dialog dialog;

    public BaseDialog(Context context, int layoutId, int style) {
        this.context = context;
        view = LayoutInflater.from(this.context).inflate(layoutId, null);
        // Runs before dialog exists and before the subclass constructor body. Subclass fields set
        // here must have no initializer, or the initializer would overwrite them afterwards.
        initView(view);
        dialog = new Dialog(context, style);
        dialog.setContentView(view);
    }

    public void show() {
        dialog.show();
    }

    public void dismissIfShowing() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public abstract void initView(View view);
}
