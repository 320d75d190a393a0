/*
 * Shows a bottom sheet whose list is backed by a RedPaperAdapter built over the given coupons,
 * with a close button that dismisses it. The adapter is exposed so that callers can attach their
 * handlers before the dialog is shown. The window is anchored to the bottom at full width.
 */
package com.telnotix.expand.goodsdetail;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.meltarix.android.fydj.R;
import com.telnotix.module.goods.adapter.RedPaperAdapter;

import java.util.ArrayList;

/**
 * The goods' coupons in a list at the bottom of the screen; the adapter's receive listener takes a
 * tapped coupon.
 */
public class CouponDialog extends Dialog {

    /**
     * This field is public and final so the owner reaches the same adapter instance the list uses,
     * for example to react when a coupon is received.
     */
    public final RedPaperAdapter adapter;

    public CouponDialog(Context context, ArrayList coupons) {
        super(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.coupon_dialog, null);
        adapter = new RedPaperAdapter(context, coupons);
        ((ListView) view.findViewById(R.id.coupon_list)).setAdapter(adapter);
        view.findViewById(R.id.coupon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
