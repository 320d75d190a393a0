package com.telnotix.base;

import android.app.Application;
import android.database.Cursor;

import com.telnotix.base.model.BrowseItem;
import com.telnotix.utils.RecordUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The browse history as the goods page records it and the history screen reads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowseDbHelperTest {

    static BrowseItem item(String id) throws Exception {
        return BrowseItem.fromJson(new JSONObject().put("id", id).put("goods_name", "Goods " + id));
    }

    @Test
    public void recordsNewestFirstWithoutDuplicatesAndClears() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecordUtils.saveRecord(app, item("7"));
        RecordUtils.saveRecord(app, item("9"));
        RecordUtils.saveRecord(app, item("7"));

        BrowseDbHelper helper = new BrowseDbHelper(app);
        Cursor cursor = helper.queryAll();
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(7, cursor.getInt(1));
        assertEquals("Goods 7", new JSONObject(cursor.getString(2)).getString("goods_name"));
        cursor.close();

        helper.deleteRecord("9");
        assertFalse(helper.hasRecord("9"));
        assertTrue(helper.hasRecord("7"));

        // The history screen closes the database when it pauses; clearing still works afterwards.
        BrowseDbHelper.database.close();
        helper.clear();
        assertFalse(helper.hasRecord("7"));
    }
}
