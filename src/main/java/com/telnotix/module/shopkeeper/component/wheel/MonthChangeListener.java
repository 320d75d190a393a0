/*
 * Rebuilds the date picker's day wheel when the month wheel changes, giving 31, 30, 29 or 28 days
 * from the new month and the year wheel's year. When the selected day falls past the new end, it
 * moves back to the last day.
 */
package com.telnotix.module.shopkeeper.component.wheel;

import java.util.List;

class MonthChangeListener implements WheelChangeListener{
    final DateWheelView picker;
    final List thirtyOneDayMonths;
    final List thirtyDayMonths;
    MonthChangeListener(DateWheelView wheelView, List months31, List months30) {
        picker=wheelView;
        thirtyOneDayMonths = months31;
        thirtyDayMonths = months30;

    }

    @Override
    public void onChanged(WheelTimeView wheel, int oldValue, int newValue) {
        // newValue is the zero-based month item, so item 3 is April.
        int month_num = newValue + 1;
        // 判断大小月及是否闰年,用来确定"日"的数据
        if (thirtyOneDayMonths.contains(String.valueOf(month_num))) {
            picker.dayWheel
                    .setAdapter(new NumericWheelAdapter(1, 31));
        } else if (thirtyDayMonths.contains(String.valueOf(month_num))) {
            picker.dayWheel
                    .setAdapter(new NumericWheelAdapter(1, 30));
            // Only the shorter months need this clamp: switching to April from day 31 (item 30)
            // moves the day to item 29, the 30th.
            if (picker.dayWheel.getCurrentItem() >= 30) {
                picker.dayWheel.setCurrentItem(30 - 1);
            }
        } else {
            // The year is the year item plus the shared minYear, tested with the leap-year rule.
            if (((picker.yearWheel.getCurrentItem() + DateWheelView.minYear) % 4 == 0 && (picker.yearWheel
                    .getCurrentItem() + DateWheelView.minYear) % 100 != 0)
                    || (picker.yearWheel.getCurrentItem() + DateWheelView.minYear) % 400 == 0) {
                picker.dayWheel
                        .setAdapter(new NumericWheelAdapter(1, 29));
                if (picker.dayWheel.getCurrentItem() >= 29) {
                    picker.dayWheel.setCurrentItem(29 - 1);
                }
            } else {
                picker.dayWheel
                        .setAdapter(new NumericWheelAdapter(1, 28));
                if (picker.dayWheel.getCurrentItem() >= 28) {
                    picker.dayWheel.setCurrentItem(28 - 1);
                }
            }
        }
    }
}
