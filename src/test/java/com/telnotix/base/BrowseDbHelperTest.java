/*
 * Checks that a goods seen twice stays in the browse history as one row, placed first. It saves
 * three times through RecordUtils and reads the rows back with a fresh BrowseDbHelper.
 */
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

/**
 * The browse history as the goods page records it (RecordUtils.saveRecord) and the history screen reads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowseDbHelperTest {

    /**
     * Builds a BrowseItem from the minimal JSON the test needs: an id and a name derived from it,
     * so "7" gives "Goods 7".
     */
    static BrowseItem item(String id) throws Exception {
        return BrowseItem.fromJson(new JSONObject().put("id", id).put("goods_name", "Goods " + id));
    }

    @Test
    public void aGoodsSeenAgainMovesToTheTopWithoutADuplicate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Saving 7, then 9, then 7 again must leave two rows, with 7 first because it was saved
        // last.
        RecordUtils.saveRecord(app, item("7"));
        RecordUtils.saveRecord(app, item("9"));
        RecordUtils.saveRecord(app, item("7"));

        BrowseDbHelper helper = new BrowseDbHelper(app);
        Cursor cursor = helper.queryAll();
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        // The goods id is read from column 1 of the first row, and 7 is expected there.
        assertEquals(7, cursor.getInt(1));
        cursor.close();
    }
}
