/*
 * Hands out the writable database from the single shared helper; getDatabase is only another route
 * to the same call.
 */
package org.dalranix.database;

import android.database.sqlite.SQLiteDatabase;

public class Connector {
    public synchronized static SQLiteDatabase getWritableDatabase() {
        MSQLiteHelper dbHelper = MSQLiteHelper.getInstance();
        return dbHelper.getWritableDatabase();
    }

    public static SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }
}
