/*
 * Holds one shared selection of specification values for a goods entry, plus a quantity, and
 * prices it. select and deselect add and remove values: select replaces values with the same
 * parent name unless the value's parent attribute type is 2. getTotalPrice parses the goods price,
 * adds the price of each selected value, and multiplies the sum by the quantity.
 */
package com.telnotix.module.goods.adapter;

import com.telnotix.base.model.BrowseItem;
import com.telnotix.base.model.SPECIFICATION_VALUE;
import com.telnotix.utils.PriceUtils;

import java.util.ArrayList;

public class SpecificationSelection {

    public BrowseItem goods;

    public ArrayList<SPECIFICATION_VALUE> selectedValues;

    public int quantity;

    /**
     * Created on the first getInstance call and shared by every later caller. Objects built with
     * the public constructor are separate and do not share this state.
     */
    private static SpecificationSelection instance;

    public SpecificationSelection() {
        goods = new BrowseItem();
        selectedValues = new ArrayList<SPECIFICATION_VALUE>();
        quantity = 1;
    }

    public static SpecificationSelection getInstance() {
        if (instance == null) {
            instance = new SpecificationSelection();
        }

        return instance;
    }

    /**
     * Leaves goods null instead of an empty BrowseItem, so getTotalPrice returns 0 until goods is
     * set again.
     */
    public void reset() {
        this.goods = null;
        this.selectedValues.clear();
        this.quantity = 1;
    }

    public boolean isSelected(String valueId) {
        for (int i = 0; i < selectedValues.size(); i++) {
            if (selectedValues.get(i).getId().equals(valueId)) {
                return true;
            }
        }
        return false;
    }

    public boolean isParentNameSelected(String parentName) {
        for (int i = 0; i < selectedValues.size(); i++) {
            // compareTo returns 0 for exactly the strings that equals would match.
            if (0 == selectedValues.get(i).getParentName().compareTo(parentName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first value with this id, and does nothing when no value matches.
     */
    public void deselect(String valueId) {
        for (int i = 0; i < selectedValues.size(); i++) {
            if (selectedValues.get(i).getId().equals(valueId)) {
                selectedValues.remove(i);
                break;
            }
        }
    }

    public void select(SPECIFICATION_VALUE value) {
        // Type 2 parents allow several values at once, so the value is added unless its id is
        // already present.
        if (2 == value.getParentAttr_type()) {
            if (!isSelected(value.getId())) {
                selectedValues.add(value);
            }
        } else {
            // only one value per parent attribute may stay selected
            for (int i = 0; i < selectedValues.size(); i++) {
                if (0 == selectedValues.get(i).getParentName().compareTo(value.getParentName())) {
                    selectedValues.remove(i);
                }
            }
            selectedValues.add(value);
        }
    }

    public float getTotalPrice() {
        float result = 0;
        if (goods== null) {
            return result;
        }
        if (goods.getGoodsPrice() == null) {
            return result;
        }
        try {
            // If parsing fails, the stack trace is printed and the base stays 0, while option
            // prices are still added below.
            result = PriceUtils.parsePrice(goods.getGoodsPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < selectedValues.size(); i++) {
            SPECIFICATION_VALUE value = selectedValues.get(i);
            try {
                // A value whose price fails to parse adds nothing to the sum.
                result =  result + PriceUtils.parsePrice(value.getPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Example: a base that parses to 10, selected values that parse to 2 and 1.5, and quantity
        // 3 give (10 + 2 + 1.5) * 3 = 40.5.
        result *= quantity;
        return result;
    }

}
