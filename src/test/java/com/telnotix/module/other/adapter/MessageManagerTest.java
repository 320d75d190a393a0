/*
 * Checks that MessageManager, the singleton store for saved pushes, returns its messages newest
 * first, in pages by offset and count, and fills in a time for messages saved without one. Three
 * messages are saved, and two pages are then read from the same instance.
 */
package com.telnotix.module.other.adapter;

import android.app.Application;

import com.telnotix.base.model.ProductDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Saved pushes come back newest first in pages (the message list loads more by offset), stamped
 * with their arrival time when they come without one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageManagerTest {

    @Test
    public void pagesComeNewestFirstWithTheirArrivalTime() {
        // getInstance returns the store the test saves to and reads from.
        MessageManager manager = MessageManager.getInstance(RuntimeEnvironment.getApplication());
        // Saves three messages with weights m1 to m3 and subtitles "text 1" to "text 3", none with
        // a time set.
        for (int i = 1; i <= 3; i++) {
            ProductDetail message = new ProductDetail();
            message.setSort(1);
            message.setWeight("m" + i);
            message.setSubtitle("text " + i);
            manager.saveMessage(message);
        }

        // Offset 0 with a count of 2 gives the two newest, so m3 comes first.
        ArrayList<ProductDetail> first = manager.loadMessages(0, 2);
        assertEquals(2, first.size());
        assertEquals("m3", first.get(0).getWeight());
        // Origin and description were never set, yet the saved message comes back with origin
        // non-empty and a description of length 5.
        assertFalse(first.get(0).getOrigin().isEmpty());
        assertEquals(5, first.get(0).getDescription().length());

        // Offset 2 skips the two already read, leaving only the oldest message, "text 1".
        ArrayList<ProductDetail> second = manager.loadMessages(2, 2);
        assertEquals(1, second.size());
        assertEquals("text 1", second.get(0).getSubtitle());
    }
}
