/*
 * Shows a short custom toast with a message and a success or failure icon. The single toast lives
 * in a static field, so building a new PayToast cancels any one still on screen. show must follow
 * the constructor.
 */
package com.telnotix.expand.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meltarix.android.fydj.R;

public class PayToast {
    public static Toast toast;

    public PayToast(Context context, String text, boolean isFail) {
        View view = LayoutInflater.from(context).inflate(R.layout.pay_toast, null);
        TextView paytext = (TextView) view.findViewById(R.id.paysuccess_text);
        ImageView paysuccess = (ImageView) view.findViewById(R.id.pay_image_success);
        ImageView payfail = (ImageView) view.findViewById(R.id.pay_image_fail);
        // Only the failure path changes icon visibility; otherwise the layout's own visibility
        // settings apply.
        if (isFail == true) {
            paysuccess.setVisibility(View.GONE);
            payfail.setVisibility(View.VISIBLE);

        }
        paytext.setText(text);
        if (toast != null) {
            toast.cancel();
        }
        paytext.setText(text);
        if (toast != null) {
            toast.cancel();
        }
        // Each instance overwrites the static toast, so calling show on an older instance displays
        // the newest toast.
        toast = new Toast(context);

        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);

    }

    public void setCenterGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public void show() {
        toast.show();
    }
}
