package com.telnotix.module.shopkeeper.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain grey spacer between blocks of a screen.
 */
public class TelnoTixGapView extends View {

    public TelnoTixGapView(Context context) {
        this(context, null);
    }

    public TelnoTixGapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opaque light grey in ARGB. Its height comes from the layout.
        setBackgroundColor(0xFFEEEEEE);
    }
}
