package com.telnotix.module.shopkeeper.component.wheel;

import com.telnotix.base.model.CategoryNode;

import java.util.List;

/**
 * Region names as rows. The row count is given separately and may exceed the list, in which case
 * the extra rows are blank.
 */
public class ListWheelAdapter<T extends CategoryNode> implements WheelAdapter {
    private final List<T> items;
    private final int length;

    public ListWheelAdapter(List<T> items, int length) {
        this.items = items;
        this.length = length;
    }

    @Override
    public int getItemsCount() {
        // The count comes from the constructor, not items.size(); a smaller length hides the tail
        // of the list.
        return length;
    }

    @Override
    public String getItem(int index) {
        // Negative rows and rows past the list draw as blank text instead of throwing.
        if (index < 0 || index >= items.size()) {
            return "";
        }
        return items.get(index).getName();
    }
}
