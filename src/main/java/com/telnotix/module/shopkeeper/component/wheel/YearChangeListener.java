/*
 * Rebuilds the date picker's day wheel when the year wheel changes, so February gets 29 or 28 days
 * for the new year. When the selected day falls past the new end, it moves back to the last day.
 */
package com.telnotix.module.shopkeeper.component.wheel;

import java.util.List;

class YearChangeListener implements WheelChangeListener{
    final DateWheelView picker;
    final List thirtyOneDayMonths;
    final List thirtyDayMonths;
    YearChangeListener(DateWheelView wheelView, List months31, List months30) {
        picker=wheelView;
        thirtyOneDayMonths = months31;
        thirtyDayMonths = months30;
    }

    @Override
    public void onChanged(WheelTimeView wheel, int oldValue, int newValue) {
        // The year item plus the shared minYear gives the year; with minYear 2014, item 10 is
        // 2024.
        int year_num = newValue + DateWheelView.minYear;
        // 判断大小月及是否闰年,用来确定"日"的数据
        if (thirtyOneDayMonths.contains(String.valueOf(picker.monthWheel.getCurrentItem() + 1))) {
            picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (thirtyDayMonths.contains(String.valueOf( picker.monthWheel
                .getCurrentItem() + 1))) {
            picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
            if (picker.dayWheel.getCurrentItem() >= 30) {
                picker.dayWheel.setCurrentItem(30 - 1);
            }
        } else if ((year_num % 4 == 0 && year_num % 100 != 0)
                || year_num % 400 == 0) {
            picker.dayWheel
                    .setAdapter(new NumericWheelAdapter(1, 29));
            if (picker.dayWheel.getCurrentItem() >= 29) {
                picker.dayWheel.setCurrentItem(29 - 1);
            }
        } else {
            picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
            // Going from 29 February 2024 to 2025, day item 28 moves to 27, the 28th.
            if (picker.dayWheel.getCurrentItem() >= 28) {
                picker.dayWheel.setCurrentItem(28 - 1);
            }
        }
    }
}
