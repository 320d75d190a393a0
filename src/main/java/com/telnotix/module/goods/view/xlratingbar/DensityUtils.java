/*
 * Converts a density-independent length to pixels with the device's display metrics, returning 0
 * when no context is given.
 */
package com.telnotix.module.goods.view.xlratingbar;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {

    /**
     * Convert Dp to Pixel
     */
    public static float dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        float scale;
        TypedValue typedValue = new TypedValue();
        // applyDimension multiplies dp by the display density, so 10 dp at density 2.0 gives 20.0
        // px.
        scale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
        return scale;
    }
}
