/*
 * Holds the app's SQLite store: a device_info table whose single row is seeded at creation with
 * the device model and a SQLite timestamp, leaving mobile number, IMEI and password null. The
 * static helpers open a new helper on each call, so callers need no instance.
 */
package com.pririnex.lostsimtracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

/** The app's database, created with the one device_info row of this device. */
public class DataBaseHelper extends SQLiteOpenHelper {

    public DataBaseHelper(Context context) {
        super(context, "lostsimtracker.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE device_info (mobile_no TEXT, device_name TEXT, imei TEXT,"
                + " created_date TEXT, password TEXT)");
        // Only device_name and created_date are set here; the other columns stay null until update
        // fills them.
        db.execSQL("INSERT INTO device_info (device_name, created_date) VALUES (?, datetime('now'))",
                new Object[]{Build.MODEL});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static Cursor getCursor(String query, String[] args, Context context) {
        // The database is left open so the returned cursor stays readable; the caller owns the
        // cursor.
        return new DataBaseHelper(context).getReadableDatabase().rawQuery(query, args);
    }

    public static int update(String table, ContentValues values, String where, String[] whereArgs,
                             Context context) {
        DataBaseHelper helper = new DataBaseHelper(context);
        // With a null where clause every row changes, which here means the one seeded row.
        int rows = helper.getWritableDatabase().update(table, values, where, whereArgs);
        helper.close();
        return rows;
    }
}
