/*
 * Checks MyDialog's buttons and its style switch on an activity built by Robolectric. A positive
 * listener runs on click and leaves the dialog showing, and a negative button with no listener
 * just dismisses the dialog. Style 1 hides the negative button and keeps the positive one.
 */
package com.telnotix.expand.common;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The confirm dialog most screens ask their questions with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyDialogTest {

    @Test
    public void buttonsCallTheirListenersAndUnsetOnesJustClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<String>();
        MyDialog dialog = new MyDialog(activity, "Title", "Delete it?");
        dialog.setPositiveListener(new MyDialog.PositiveOnclickListener() {
            @Override
            public void onPositive() {
                calls.add("positive");
            }
        });
        dialog.show();
        // The positive click calls the listener exactly once and leaves the dialog showing, so
        // closing it is up to the listener.
        dialog.positiveButton.performClick();
        assertEquals(1, calls.size());
        assertTrue(dialog.baseDialog.isShowing());

        // No negative listener was set, so this click only dismisses the dialog.
        dialog.negativeButton.performClick();
        assertFalse(dialog.baseDialog.isShowing());
    }

    @Test
    public void styleOneLeavesOnlyThePositiveButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyDialog dialog = new MyDialog(activity, "Title", "Done");
        assertEquals(View.VISIBLE, dialog.negativeButton.getVisibility());
        // Both buttons are visible before style 1 is set; after it, only the positive one is.
        dialog.setStyle(1);
        assertEquals(View.GONE, dialog.negativeButton.getVisibility());
        assertEquals(View.VISIBLE, dialog.positiveButton.getVisibility());
    }
}
