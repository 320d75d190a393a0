/*
 * Wraps one Toast whose view is inflated from the app's layout with the given text, letting the
 * caller adjust gravity and duration before show.
 */
package com.telnotix.expand.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meltarix.android.fydj.R;

/**
 * A short toast with the app's own text view.
 */
public class MessageToast {
    private final Toast toast;

    public MessageToast(Context context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_toast, null);
        TextView messageText = (TextView) view.findViewById(R.id.toast_message);
        messageText.setText(text);
        toast = new Toast(context);
        // Short by default; setDuration can change it before show.
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
    }

    public MessageToast(Context context, int resId) {
        // Looks the text up in the context's resources and builds the toast from it.
        this(context, context.getString(resId));
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    public void show() {
        toast.show();
    }
}
