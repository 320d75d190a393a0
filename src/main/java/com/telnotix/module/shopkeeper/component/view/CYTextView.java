/*
 * A TextView that keeps both standard constructors; SetText, with a capital S, hands the string
 * straight to setText, so it behaves like the plain view.
 */
package com.telnotix.module.shopkeeper.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Multi-line text view for the shop's introduction and notice.
 */
public class CYTextView extends TextView {

    public CYTextView(Context context) {
        this(context, null);
    }

    public CYTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetText(String text) {
        setText(text);
    }
}
