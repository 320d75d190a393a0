/*
 * Row view for the order action sheet. Every constructor inflates an icon-and-title layout into
 * this view and keeps the two child views. bindData fills them from a drawable id together with
 * either a string resource id or literal text.
 */
package com.telnotix.module.shopkeeper.hamster.order.bottomdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

public class OrderDialogItemLayout extends LinearLayout {
    private TextView titleTextView;
    private ImageView iconImageView;

    public OrderDialogItemLayout(Context context) {
        super(context);
        init(context);
    }

    public OrderDialogItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderDialogItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        // Inflating with this as root attaches the row's children directly, so the lookups below
        // find them. bindData depends on both fields being set here.
        LayoutInflater.from(context).inflate(R.layout.sk_item_dialog_order_bottom, this);
        titleTextView = findViewById(R.id.action_name);
        iconImageView = findViewById(R.id.action_icon);
    }

    /**
     * The int overload sets the title from a string resource; the dialog uses the String overload
     * instead.
     */
    public void bindData(int iconId, int titleId) {
        iconImageView.setImageResource(iconId);
        titleTextView.setText(titleId);
    }

    public void bindData(int iconId, String title) {
        iconImageView.setImageResource(iconId);
        titleTextView.setText(title);
    }
}
