/*
 * Keeps received push messages in one SQLite table, one row per message and one TEXT column per
 * listed ProductDetail field, except sort, which is an INTEGER. One shared helper is built from
 * the application context, and its synchronized methods take turns on it. saveMessage writes a
 * row, updateStatus changes the read flag of rows matched by message id, and loadMessages reads
 * pages back newest first. Column positions in a read depend on the order of COLUMNS, so that
 * array, the table schema and the cursor indexes have to change together.
 */
package com.telnotix.module.other.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.telnotix.base.model.ProductDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The push messages kept on the phone for the message list. A message is a ProductDetail filled
 * the way CustomPushHandler fills it: weight is the message id, sort 1 unread / 0 read, subtitle
 * the text, origin the day ("yyyy-MM-dd") and description the time ("HH:mm") it arrived.
 */
public class MessageManager extends SQLiteOpenHelper {
    static final String DB_NAME = "push_message.db";
    static final String TABLE = "message";
    static final int VERSION = 1;
    /**
     * The ProductDetail fields, in column order after _id.
     */
    static final String[] COLUMNS = {"weight", "sort", "title", "subtitle", "description", "remark", "category",
            "brand", "model", "color", "size", "code", "material", "origin", "style", "season", "grade"};

    /**
     * The only helper; every caller shares it and its database connection.
     */
    private static MessageManager instance;

    private MessageManager(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    public static synchronized MessageManager getInstance(Context context) {
        if (instance == null) {
            // The application context is stored instead of the caller's, so the helper keeps no
            // activity alive.
            instance = new MessageManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds "_id INTEGER PRIMARY KEY AUTOINCREMENT, weight TEXT, sort INTEGER, title TEXT, …"
        // from COLUMNS. The autoincrement _id records the order of arrival, which loadMessages
        // sorts by.
        StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String column : COLUMNS) {
            sql.append(", ").append(column).append("sort".equals(column) ? " INTEGER" : " TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, and every stored message with it, before building it
        // again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Stores the message; one that comes without a day and time gets the moment it is saved.
     */
    public synchronized void saveMessage(ProductDetail message) {
        // The day and the time are filled together only when the day is empty. A message that
        // already has a day keeps its own time, even an empty one.
        if (TextUtils.isEmpty(message.getOrigin())) {
            Date now = new Date();
            message.setOrigin(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now));
            message.setDescription(new SimpleDateFormat("HH:mm", Locale.US).format(now));
        }
        ContentValues values = new ContentValues();
        values.put("weight", message.getWeight());
        values.put("sort", message.getSort());
        values.put("title", message.getTitle());
        values.put("subtitle", message.getSubtitle());
        values.put("description", message.getDescription());
        values.put("remark", message.getRemark());
        values.put("category", message.getCategory());
        values.put("brand", message.getBrand());
        values.put("model", message.getModel());
        values.put("color", message.getColor());
        values.put("size", message.getSize());
        values.put("code", message.getCode());
        values.put("material", message.getMaterial());
        values.put("origin", message.getOrigin());
        values.put("style", message.getStyle());
        values.put("season", message.getSeason());
        values.put("grade", message.getGrade());
        // Each call inserts a new row, so saving the same message twice stores it twice.
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * Sets the read state (sort) of the message with this id.
     */
    public synchronized void updateStatus(String msgId, int status) {
        ContentValues values = new ContentValues();
        values.put("sort", status);
        // Matches on weight, the message id, so every row that carries that id gets the new flag.
        // An id with no row changes nothing.
        getWritableDatabase().update(TABLE, values, "weight = ?", new String[]{msgId});
    }

    /**
     * Up to count messages, newest first, skipping the newest offset ones.
     */
    public synchronized ArrayList<ProductDetail> loadMessages(int offset, int count) {
        ArrayList<ProductDetail> messages = new ArrayList<>();
        // "offset,count" is SQLite's LIMIT offset,count. For example, offset 20 and count 10 gives
        // the 21st to 30th newest rows; a page past the end gives an empty list.
        Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "_id DESC",
                offset + "," + count);
        while (cursor.moveToNext()) {
            ProductDetail message = new ProductDetail();
            // The indexes follow COLUMNS because the query projects exactly that array: 0 is
            // weight, 1 is sort, and so on up to 16, which is grade.
            message.setWeight(cursor.getString(0));
            message.setSort(cursor.getInt(1));
            message.setTitle(cursor.getString(2));
            message.setSubtitle(cursor.getString(3));
            message.setDescription(cursor.getString(4));
            message.setRemark(cursor.getString(5));
            message.setCategory(cursor.getString(6));
            message.setBrand(cursor.getString(7));
            message.setModel(cursor.getString(8));
            message.setColor(cursor.getString(9));
            message.setSize(cursor.getString(10));
            message.setCode(cursor.getString(11));
            message.setMaterial(cursor.getString(12));
            message.setOrigin(cursor.getString(13));
            message.setStyle(cursor.getString(14));
            message.setSeason(cursor.getString(15));
            message.setGrade(cursor.getString(16));
            messages.add(message);
        }
        cursor.close();
        return messages;
    }
}
