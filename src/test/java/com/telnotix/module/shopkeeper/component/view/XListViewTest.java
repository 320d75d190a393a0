/*
 * Builds an XListView inside a plain Robolectric activity with a two-item adapter and records
 * every listener callback in calls, as "refresh <id>" or "more <id>". The listener is registered
 * with id 7, and that id must come back in every callback. One test clicks the footer to load
 * more. The other feeds raw touch events straight to onTouchEvent to pull the header down.
 */
package com.telnotix.module.shopkeeper.component.view;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The pull-to-refresh list the customer and shopkeeper lists page through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XListViewTest {

    private final List<String> calls = new ArrayList<String>();
    private XListView listView;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        listView = new XListView(activity, null);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        activity.setContentView(listView);
        listView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh(int id) {
                calls.add("refresh " + id);
            }

            @Override
            public void onLoadMore(int id) {
                calls.add("more " + id);
            }
        }, 7);
    }

    @Test
    public void footerTapLoadsMoreOnceUntilStoppedAndNotWhenDisabled() {
        listView.setPullLoadEnable(true);
        // The last position of the list's own adapter is taken as the footer view; it follows the
        // two data rows.
        android.view.View footer = listView.getAdapter().getView(listView.getAdapter().getCount() - 1, null, listView);
        footer.performClick();
        // A second tap while a load is still running must not call onLoadMore again, so calls
        // holds one entry.
        footer.performClick();
        assertEquals(1, calls.size());
        assertEquals("more 7", calls.get(0));

        // stopLoadMore re-arms the footer; the next tap loads again and calls grows to 2.
        listView.stopLoadMore();
        footer.performClick();
        assertEquals(2, calls.size());

        listView.stopLoadMore();
        listView.setPullLoadEnable(false);
        footer.performClick();
        assertEquals(2, calls.size());
    }

    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Builds a single-pointer event at x 10; it goes to onTouchEvent directly, bypassing
        // dispatch, and is recycled after use.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        event.setLocation(10, y);
        listView.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pullingHeaderPastItsHeightRefreshesOnlyWhenEnabled() {
        // The header height is set by hand to 60. A 30-pixel drag (10 to 40) must not refresh,
        // while a 290-pixel drag (10 to 300) must.
        listView.mHeaderViewHeight = 60;
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 40);
        touch(MotionEvent.ACTION_UP, 40);
        assertEquals(0, calls.size());

        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 300);
        touch(MotionEvent.ACTION_UP, 300);
        assertEquals(1, calls.size());
        assertEquals("refresh 7", calls.get(0));

        // stopRefresh must clear the refreshing flag. Once refresh is disabled, the same long drag
        // adds nothing.
        listView.stopRefresh();
        assertFalse(listView.mPullRefreshing);
        listView.setPullRefreshEnable(false);
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 300);
        touch(MotionEvent.ACTION_UP, 300);
        assertEquals(1, calls.size());
    }
}
