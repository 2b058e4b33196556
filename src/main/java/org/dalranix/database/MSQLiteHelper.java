/*
 * Opens the app's SQLite file through SQLiteOpenHelper and defines the login table's name, columns
 * and creation statement. One lazily built instance, made with the application Context, is shared
 * by callers; the platform calls onCreate to build the table when the file is first created, and
 * onUpgrade when the stored version is lower than VERSION.
 */
package org.dalranix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.dalranix.LiteApplication;

public class MSQLiteHelper extends SQLiteOpenHelper {

    public static final String SQL_NAME = "wallet_cofig.db";
    private static int VERSION = 1;
    public static MSQLiteHelper instance;

    public static MSQLiteHelper getInstance() {
        if (instance == null) {
            instance = new MSQLiteHelper(LiteApplication.getContext(), SQL_NAME, null, VERSION);
        }
        return instance;
    }

    public static final String TABLE_NAME_LOGIN = "login";

    public static final String LOGIN_MOBILE = "mobile";

    public static final String LOGIN_PUBLISHDATA = "publishdate";

    /**
     * id is an autoincrement key, so higher ids mean later inserts, which the newest-first query
     * relies on.
     */
    public static final String CREATE_LOGIN = "create table " + TABLE_NAME_LOGIN
            + " (id integer primary key autoincrement, " + LOGIN_PUBLISHDATA
            + " integer," + LOGIN_MOBILE + " text)";


    public MSQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_LOGIN);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 1:
                db.execSQL(CREATE_LOGIN);
            default:
        }
    }
}
