package com.telnotix.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telnotix.base.model.BrowseItem;

import org.json.JSONException;

/**
 * The goods the user has looked at, newest first: one row per goods with its JSON. Columns of a
 * queryAll row: 0 _id, 1 goods_id, 2 content.
 */
public class BrowseDbHelper extends SQLiteOpenHelper {
    static final String DB_NAME = "browse.db";
    static final String TABLE = "browse";
    static final int VERSION = 1;

    /**
     * The database of the helper made last; the browse screen closes it when it goes.
     */
    public static SQLiteDatabase database;

    /**
     * Opening here runs onCreate on first use and sets the shared database.
     */
    public BrowseDbHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
        database = getWritableDatabase();
    }

    /**
     * Opens the database again when the browse screen has closed it.
     */
    private SQLiteDatabase db() {
        // Asking again reopens a database that was closed and points the shared field at it.
        database = getWritableDatabase();
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps _id rising, so "_id DESC" is insertion order, newest first. goods_id
        // is not unique; the table allows several rows per goods.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, goods_id INTEGER, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the whole history.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public boolean hasRecord(String goodsId) {
        // The id is bound as text; the INTEGER affinity of goods_id makes it compare as a number.
        Cursor cursor = db().query(TABLE, new String[]{"_id"}, "goods_id = ?", new String[]{goodsId}, null, null, null);
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    public void insertRecord(BrowseItem item) {
        ContentValues values = new ContentValues();
        values.put("goods_id", item.getId());
        try {
            values.put("content", item.toJson().toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON failure no row is written and the caller is not told.
            return;
        }
        db().insert(TABLE, null, values);
    }

    public void deleteRecord(String goodsId) {
        // Removes every row for that goods.
        db().delete(TABLE, "goods_id = ?", new String[]{goodsId});
    }

    /**
     * Newest first.
     */
    public Cursor queryAll() {
        // The caller owns the cursor and must close it.
        return db().query(TABLE, new String[]{"_id", "goods_id", "content"}, null, null, null, null, "_id DESC");
    }

    public void clear() {
        db().delete(TABLE, null, null);
    }
}
