/*
 * Opens a prebuilt SQLite database bundled as an app asset through SQLiteAssetHelper, at schema
 * version 3. Each query method returns an open cursor already moved to its first row; on an empty
 * result moveToFirst returns false.
 */
package com.almerel.nomenayhajyan.SQL;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class Nomenay_Hajyan extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "nomenay_hajyan.db";
    private static final int DATABASE_VERSION = 3;

    public Nomenay_Hajyan(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public Cursor getTitle(String Table) {
        SQLiteDatabase db = getReadableDatabase();
        // The table name is placed into the SQL text as given, because SQL parameters cannot stand
        // for identifiers.
        Cursor c = db.rawQuery("SELECT * FROM " + Table, null);
        c.moveToFirst();
        return c;
    }

    public Cursor getDes(long id, String Table) {
        SQLiteDatabase db = getReadableDatabase();
        // Matches by _id, so normally one row or none.
        Cursor c = db.rawQuery("SELECT * FROM " + Table +" WHERE _id = " + id, null);
        c.moveToFirst();
        return c;
    }

    public Cursor getDes(long id) {
        SQLiteDatabase db = getReadableDatabase();
        // Same lookup as above, fixed to the nomenay_hajyan_main table.
        Cursor c = db.rawQuery("SELECT * FROM nomenay_hajyan_main WHERE _id = " + id, null);
        c.moveToFirst();
        return c;
    }

}
