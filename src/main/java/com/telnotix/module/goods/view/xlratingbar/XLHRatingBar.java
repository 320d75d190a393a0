/*
 * Draws a row of star images and rebuilds every child whenever the count or the selection changes,
 * so the two setters work in either order.
 */
package com.telnotix.module.goods.view.xlratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meltarix.android.fydj.R;

/**
 * A row of countNum stars, the first countSelected of them drawn selected.
 */
public class XLHRatingBar extends LinearLayout {

    private int countNum = 5;
    private int countSelected = 0;

    public XLHRatingBar(Context context) {
        super(context);
        refresh();
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh();
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
        refresh();
    }

    public void setCountSelected(int countSelected) {
        this.countSelected = countSelected;
        refresh();
    }

    /**
     * Adds countNum stars, each 16 dp square. For example, countNum 5 and countSelected 3 gives
     * three selected stars and two unselected ones.
     */
    private void refresh() {
        removeAllViews();
        int size = (int) DensityUtils.dpToPx(getContext(), 16);
        for (int i = 0; i < countNum; i++) {
            ImageView star = new ImageView(getContext());
            star.setImageResource(i < countSelected ? R.drawable.selected : R.drawable.unselected);
            addView(star, new LayoutParams(size, size));
        }
    }
}
