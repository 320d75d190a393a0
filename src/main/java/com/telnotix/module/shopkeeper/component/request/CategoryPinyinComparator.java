/*
 * Orders CATEGORY objects by the first character of their pinyin alone. Two names sharing that
 * character compare equal and keep their relative order, because Collections.sort is stable.
 */
package com.telnotix.module.shopkeeper.component.request;

import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;

import java.util.Comparator;

class CategoryPinyinComparator implements Comparator {

    final CategoryRequest owner;

    CategoryPinyinComparator(CategoryRequest request) {
        this.owner = request;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        int comparePinyinFirst = compareByPinyin((CATEGORY) lhs, (CATEGORY) rhs);
        return comparePinyinFirst;
    }

    public int compareByPinyin(CATEGORY m1, CATEGORY m2) {
        // An empty pinyin string sorts first.
        String m1Pinyin = m1.getPinyin().substring(0, Math.min(1, m1.getPinyin().length()));
        String m2Pinyin = m2.getPinyin().substring(0, Math.min(1, m2.getPinyin().length()));
        // String.compareTo works on UTF-16 values, so "a" precedes "b" and any uppercase ASCII
        // letter precedes any lowercase one.
        int compare = m1Pinyin.compareTo(m2Pinyin);
        if (compare == 0) {
            compare = m1Pinyin.compareTo(m2Pinyin);
        }
        return compare;
    }
}
