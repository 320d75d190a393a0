package com.telnotix.expand.wheel;

import android.view.View;

import com.meltarix.android.fydj.R;
import com.telnotix.module.shopkeeper.component.wheel.WheelAdapter;
import com.telnotix.module.shopkeeper.component.wheel.WheelTimeView;

import java.util.List;

/**
 * One wheel (id r1 in the given view) over a list of texts; the chosen text is read back from the
 * same array.
 */
public class WheelPicker {

    /** Rows taken from a list of texts. */
    static class TextAdapter implements WheelAdapter {
        private final List<String> texts;

        TextAdapter(List<String> texts) {
            this.texts = texts;
        }

        @Override
        public int getItemsCount() {
            return texts.size();
        }

        @Override
        public String getItem(int index) {
            // An index out of range gives null instead of throwing.
            return index >= 0 && index < texts.size() ? texts.get(index) : null;
        }
    }

    /** Row to start on; read by setItems. */
    public int selectedPosition;
    private final WheelTimeView wheel;

    public WheelPicker(View view) {
        wheel = (WheelTimeView) view.findViewById(R.id.r1);
    }

    public void setItems(String[] items) {
        wheel.setAdapter(new TextAdapter(java.util.Arrays.asList(items)));
        wheel.setCyclic(false);
        // selectedPosition is read only here; set it before setItems, since later changes do not
        // move the wheel.
        wheel.setCurrentItem(selectedPosition);
    }

    public String getSelectedItem(String[] items) {
        // items must be the array passed to setItems, or one in the same order and at least as
        // long.
        return items[wheel.getCurrentItem()];
    }
}
