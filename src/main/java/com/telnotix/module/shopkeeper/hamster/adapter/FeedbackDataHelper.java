/*
 * Stores feedback messages as JSON text in one SQLite table, keyed by message id and a user-type
 * string, behind one process-wide instance. save writes or replaces a message, and queryPage reads
 * messages back ten at a time in rowid order. getCount gives the total for a type, markAsRead
 * rewrites the stored JSON with unread_count 0, and delete removes every row with the id under any
 * type.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telnotix.module.shopkeeper.hamster.model.FeedBackMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Local store of the feedback rows received from the server, kept per user type. The lists read
 * from it ten rows a page, in the order the rows first arrived.
 */
public class FeedbackDataHelper extends SQLiteOpenHelper {

    private static final int PAGE_SIZE = 10;
    private static FeedbackDataHelper instance;

    private FeedbackDataHelper(Context context) {
        super(context, "sk_feedback.db", null, 1);
    }

    /**
     * Synchronized so two threads cannot each build an instance. It holds the application context,
     * so the single instance does not keep the calling screen alive.
     */
    public static synchronized FeedbackDataHelper getInstance(Context context) {
        if (instance == null) {
            instance = new FeedbackDataHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no key or unique constraint; save keeps one row per id and user type by
        // trying an update first.
        db.execSQL("CREATE TABLE feedback (id TEXT, user_type TEXT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores the message under the user type; a message already stored keeps its place and gets
     * the new content.
     */
    public void save(FeedBackMessage message, String userType) {
        String id = String.valueOf(message.getId());
        ContentValues values = new ContentValues();
        try {
            values.put("content", message.toJson().toString());
        } catch (JSONException e) {
            // A message that cannot be turned into JSON is not stored at all.
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        // Updating in place keeps the row's rowid, so a message that arrives again keeps its place
        // in the page order. Only when no row matched are id and user_type added and a new row
        // appended.
        int updated = db.update("feedback", values, "id = ? AND user_type = ?", new String[]{id, userType});
        if (updated == 0) {
            values.put("id", id);
            values.put("user_type", userType);
            db.insert("feedback", null, values);
        }
    }

    /**
     * Appends page `page` (from 1) of the stored messages of the type to the list.
     */
    public void queryPage(int page, ArrayList<FeedBackMessage> list, String userType) {
        // The limit clause is "offset,count". Page 1 gives "0,10" and page 3 gives "20,10", which
        // is rows 21 to 30 in rowid order.
        Cursor cursor = getReadableDatabase().query("feedback", new String[]{"content"}, "user_type = ?",
                new String[]{userType}, null, null, "rowid", ((page - 1) * PAGE_SIZE) + "," + PAGE_SIZE);
        try {
            while (cursor.moveToNext()) {
                try {
                    // Rows whose stored text is not valid JSON are skipped, so a page can hold
                    // fewer than ten messages.
                    list.add(FeedBackMessage.fromJson(new JSONObject(cursor.getString(0))));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            cursor.close();
        }
    }

    public int getCount(String userType) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM feedback WHERE user_type = ?",
                new String[]{userType});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Clears the unread count of the stored message.
     */
    public void markAsRead(String id) {
        SQLiteDatabase db = getWritableDatabase();
        // Matches the id under every user type. Each match is rewritten by its own rowid, so only
        // that row changes.
        Cursor cursor = db.query("feedback", new String[]{"rowid", "content"}, "id = ?", new String[]{id},
                null, null, null);
        try {
            while (cursor.moveToNext()) {
                try {
                    JSONObject content = new JSONObject(cursor.getString(1));
                    content.put("unread_count", 0);
                    ContentValues values = new ContentValues();
                    values.put("content", content.toString());
                    db.update("feedback", values, "rowid = ?", new String[]{cursor.getString(0)});
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            cursor.close();
        }
    }

    public void delete(String id) {
        getWritableDatabase().delete("feedback", "id = ?", new String[]{id});
    }
}
