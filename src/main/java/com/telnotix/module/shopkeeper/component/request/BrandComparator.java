/*
 * BrandController hands this comparator to Collections.sort so that its brand list is grouped by
 * the leading character of each name.
 */
package com.telnotix.module.shopkeeper.component.request;

import com.telnotix.module.shopkeeper.hamster.model.Brand;

import java.util.Comparator;

/**
 * Orders brands by the first character of their name; an empty name sorts first.
 */
class BrandComparator implements Comparator {
    final BrandController controller;

    BrandComparator(final BrandController controller) {
        this.controller = controller;
    }

    @Override
    public int compare(final Object o, final Object o2) {
        return this.compareByInitial((Brand)o, (Brand)o2);
    }

    public int compareByInitial(final Brand brand, final Brand brand2) {
        // Math.min caps the prefix at the name's length, so an empty name yields "" instead of
        // throwing: "Acme" gives "A" and "" gives "". String.compareTo works on UTF-16 values, so
        // "B" (66) sorts before "a" (97).
        final String substring = brand.getName().substring(0, Math.min(1, brand.getName().length()));
        final String substring2 = brand2.getName().substring(0, Math.min(1, brand2.getName().length()));
        final int compareTo = substring.compareTo(substring2);
        if (compareTo == 0) {
            return substring.compareTo(substring2);
        }
        return compareTo;
    }
}
