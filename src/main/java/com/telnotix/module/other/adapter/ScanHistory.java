package com.telnotix.module.other.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telnotix.base.model.StringTriple;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The scanned codes, newest first: one row per scan with its kind (first), its text (second) and
 * the day it was scanned (third, "yyyy-MM-dd", which the record lists group by). Columns of a
 * queryAll row: 0 _id, 1 kind, 2 content, 3 day.
 */
public class ScanHistory extends SQLiteOpenHelper {
	static final String DB_NAME = "scan_history.db";
	static final String TABLE = "scan_history";
	static final int VERSION = 1;

	private static ScanHistory instance;

	/**
	 * The open database; the record screens close it after reading.
	 */
	public SQLiteDatabase db;

	private ScanHistory(Context context) {
		// Only the application context is kept, so the singleton holds no activity.
		super(context.getApplicationContext(), DB_NAME, null, VERSION);
	}

	public static synchronized ScanHistory getInstance(Context context) {
		if (instance == null) {
			instance = new ScanHistory(context);
		}
		return instance;
	}

	private SQLiteDatabase open() {
		// db is kept so screens can close it after reading. Every operation asks for the database
		// again, which reopens it after a close.
		db = getWritableDatabase();
		return db;
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, content TEXT, day TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// An upgrade drops all scan history.
		database.execSQL("DROP TABLE IF EXISTS " + TABLE);
		onCreate(database);
	}

	public void add(StringTriple record) {
		ContentValues values = new ContentValues();
		values.put("kind", record.getFirst());
		values.put("content", record.getSecond());
		// The day is always the save date from the phone clock. Nothing is taken from the record's
		// third value.
		values.put("day", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
		open().insert(TABLE, null, values);
	}

	/**
	 * Newest first.
	 */
	public Cursor queryAll() {
		// The caller owns the cursor and must close it.
		return open().query(TABLE, new String[]{"_id", "kind", "content", "day"}, null, null, null, null, "_id DESC");
	}

	public void delete(String content) {
		// Removes every row with this text, whatever its kind or day.
		open().delete(TABLE, "content = ?", new String[]{content});
	}

	public void deleteAll() {
		open().delete(TABLE, null, null);
	}
}
