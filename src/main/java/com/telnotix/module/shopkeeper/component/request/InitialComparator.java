/*
 * Compares brands by the first character of their names, like BrandComparator, but takes
 * substring(0, 1) directly. Both names must therefore be non-empty: an empty name makes substring
 * throw StringIndexOutOfBoundsException.
 */
package com.telnotix.module.shopkeeper.component.request;

import com.telnotix.module.shopkeeper.hamster.model.Brand;

import java.util.Comparator;

class InitialComparator implements Comparator {
    final BrandController controller;

    InitialComparator(final BrandController controller) {
        this.controller = controller;
    }

    @Override
    public int compare(final Object o, final Object o2) {
        return this.compareByInitial((Brand)o, (Brand)o2);
    }

    public int compareByInitial(final Brand brand, final Brand brand2) {
        final String substring = brand.getName().substring(0, 1);
        final String substring2 = brand2.getName().substring(0, 1);
        // For example, "Zeta" against "apple" compares "Z" (90) with "a" (97) and gives a negative
        // result.
        final int compareTo = substring.compareTo(substring2);
        if (compareTo == 0) {
            return substring.compareTo(substring2);
        }
        return compareTo;
    }
}
