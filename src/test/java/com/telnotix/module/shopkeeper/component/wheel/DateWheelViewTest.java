/*
 * Builds the shopkeeper's two wheel pickers by hand under Robolectric: a LinearLayout holds
 * WheelTimeView children carrying the ids that DateWheelView and WheelView look up, so no layout
 * file is inflated. The date test turns the month wheel and checks that the day wheel's count
 * follows the month and that the chosen day is cut to fit. The region test picks a province with
 * no cities, drags its empty city wheel and checks the address text and the ids the picker builds.
 */
package com.telnotix.module.shopkeeper.component.wheel;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.base.model.CategoryNode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/**
 * The shopkeeper's wheels: turning the month wheel refits the days; turning the province wheel
 * refits the cities.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateWheelViewTest {

    @Test
    public void monthChangeRefitsDaysAndKeepsTheDayInRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        // DateWheelView finds its five wheels by these ids, so each must be present in the root.
        for (int id : new int[]{R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min}) {
            WheelTimeView wheel = new WheelTimeView(activity, null);
            wheel.setId(id);
            root.addView(wheel);
        }
        DateWheelView picker = new DateWheelView(root);
        // Months are zero-based here: 0 is January, shown as 01.
        picker.setCurrentDate(2024, 0, 31, 0, 0);
        assertEquals("2024-01-31", picker.formatDateTime());

        // Index 1 is February 2024, a leap year, so the day wheel offers 29 days and day 31 is cut
        // to 29.
        picker.monthWheel.setCurrentItem(1);
        assertEquals(29, picker.dayWheel.adapter.getItemsCount());
        assertEquals("2024-02-29", picker.formatDateTime());

        // Index 12, one past December, lands on January as the asserted date shows; the day stays
        // 29 because the cut already moved it, while the wheel again offers 31 days.
        picker.monthWheel.setCurrentItem(12);
        assertEquals("2024-01-29", picker.formatDateTime());
        assertEquals(31, picker.dayWheel.adapter.getItemsCount());
    }

    @Test
    public void aProvinceWithoutCitiesIsPickedAndItsEmptyCityWheelDragged() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        TextView address = new TextView(activity);
        address.setId(R.id.tv_address);
        root.addView(address);
        ImageView clear = new ImageView(activity);
        clear.setId(R.id.iv_del_address);
        root.addView(clear);
        // r1 is the province wheel and r2 the city wheel; the address text and its clear icon must
        // also be present for WheelView to find them.
        for (int id : new int[]{R.id.r1, R.id.r2}) {
            WheelTimeView wheel = new WheelTimeView(activity, null);
            wheel.setId(id);
            root.addView(wheel);
        }
        // the region list as shop/region gives it: Hainan has no cities
        ArrayList<CategoryNode> regions = new ArrayList<CategoryNode>();
        // org.json reads these unquoted keys and values leniently; Hainan is level 1 with no
        // level-2 child.
        for (String region : new String[]{"{id:1,name:Zhejiang,parent_id:0,level:1}",
                "{id:2,name:Hangzhou,parent_id:1,level:2}", "{id:10,name:Hainan,parent_id:0,level:1}"}) {
            regions.add(CategoryNode.fromJson(new JSONObject(region)));
        }
        WheelView picker = new WheelView(root);
        picker.setData(regions, "Zhejiang", "Hangzhou");
        // The address joins the province and city names with "-".
        assertEquals("Zhejiang-Hangzhou", address.getText().toString());

        ((WheelTimeView) root.findViewById(R.id.r1)).setCurrentItem(1);
        assertEquals("Hainan", address.getText().toString());
        // A down at y 200 and a move to y 100 drag the city wheel while it has no items; the test
        // expects this not to throw.
        picker.cityWheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 200, 0));
        picker.cityWheel.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        // The province id 10 and 0 for the missing city are joined by "===".
        assertEquals("10===0", picker.buildIds());
    }
}
