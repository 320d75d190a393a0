/*
 * Stores the saved shops in one SQLite table, shops, and wraps the reads and writes the shop
 * screens need. Each helper takes an open database from its caller and keeps no connection itself;
 * SK_EditShopActivity gets one with getWritableDatabase and passes it to every call. updateShop
 * leaves is_default set only on rows with the given name.
 */
package com.telnotix.module.shopkeeper.consts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telnotix.module.shopkeeper.hamster.model.ShopInfo;

import java.util.ArrayList;

/**
 * The shops saved on this device for the shop switcher: name (the sign-in user), password, API
 * address, whether the shop is checked in a list, and whether it is the current shop.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "sk_shops.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE shops (name TEXT, password TEXT, api TEXT, check_state INTEGER, is_default INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<ShopInfo> getShops(SQLiteDatabase db) {
        ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();
        // Ordering by rowid gives insertion order, so an edited shop moves to the end because it
        // is deleted and inserted again.
        Cursor cursor = db.query("shops", new String[]{"name", "password", "api", "check_state", "is_default"},
                null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                // Indexes 0 to 4 follow the projection list above, not the table, so the two must
                // change together.
                shops.add(new ShopInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getInt(3), cursor.getInt(4)));
            }
        } finally {
            cursor.close();
        }
        return shops;
    }

    public boolean hasShop(SQLiteDatabase db, String name) {
        return count(db, "name = ?", name) > 0;
    }

    public boolean apiExists(SQLiteDatabase db, String api) {
        return count(db, "api = ?", api) > 0;
    }

    private int count(SQLiteDatabase db, String where, String value) {
        // Only the fixed conditions from hasShop and apiExists are joined into the SQL; the
        // compared value is bound as an argument.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM shops WHERE " + where, new String[]{value});
        try {
            // COUNT(*) returns one row; the 0 fallback covers a cursor that has none.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public void addShop(SQLiteDatabase db, ShopInfo shop) {
        ContentValues values = new ContentValues();
        values.put("name", shop.getName());
        values.put("password", shop.getPassword());
        values.put("api", shop.getApi());
        values.put("check_state", shop.getCheckState());
        values.put("is_default", shop.getIsDefault());
        db.insert("shops", null, values);
    }

    /**
     * Makes the shop of this user the current one.
     */
    public void updateShop(SQLiteDatabase db, String name) {
        ContentValues others = new ContentValues();
        others.put("is_default", 0);
        // Clearing the other rows first and then setting the named ones leaves only rows with this
        // name marked current; a name with no row leaves none marked.
        db.update("shops", others, "name <> ?", new String[]{name});
        ContentValues current = new ContentValues();
        current.put("is_default", 1);
        db.update("shops", current, "name = ?", new String[]{name});
    }

    public void deleteShop(SQLiteDatabase db, String api) {
        // Every row with this api is removed; name is not used as the key here.
        db.delete("shops", "api = ?", new String[]{api});
    }

    /**
     * Drops the check marks left by a shop list.
     */
    public void clearCache(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("check_state", 0);
        db.update("shops", values, null, null);
    }
}
