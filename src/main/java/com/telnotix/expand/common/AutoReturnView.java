package com.telnotix.expand.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view for goods names that wrap onto following lines; the text is given with setContent.
 */
public class AutoReturnView extends TextView {

    public AutoReturnView(Context context) {
        this(context, null);
    }

    public AutoReturnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets long names wrap onto further lines instead of being kept to one.
        setSingleLine(false);
    }

    public void setContent(String content) {
        setText(content);
    }
}
