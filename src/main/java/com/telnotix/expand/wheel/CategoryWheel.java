package com.telnotix.expand.wheel;

import android.view.View;

import com.meltarix.android.fydj.R;
import com.telnotix.base.model.CATEGORY;
import com.telnotix.module.shopkeeper.component.wheel.WheelTimeView;

import java.util.Arrays;

/**
 * One wheel (id r1) over category names; the choice is looked up in the parallel CATEGORY array.
 */
public class CategoryWheel {

    /** Base for the text size (the screen width), as for the other wheels. */
    public int provider;
    private final WheelTimeView wheel;

    public CategoryWheel(View view) {
        wheel = (WheelTimeView) view.findViewById(R.id.r1);
    }

    /**
     * provider must be set before this call; it is read here.
     */
    public void setItems(String[] items) {
        wheel.setAdapter(new WheelPicker.TextAdapter(Arrays.asList(items)));
        wheel.setCyclic(false);
        wheel.TEXT_SIZE = provider / 100 * 3;
    }

    public CATEGORY getSelected(CATEGORY[] categories) {
        // The wheel index is used directly, so categories must be in the same order as the items
        // and at least as long.
        return categories[wheel.getCurrentItem()];
    }
}
