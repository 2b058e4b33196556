/*
 * Reads and writes the login table of the shared database: one insert, one delete by mobile and a
 * query for the newest entries. Each method fetches the database through Connector, wraps its work
 * in a transaction and marks it successful only after the work completes. Exceptions are printed
 * and swallowed, so callers see a false result, no effect, or an empty or partly filled list
 * instead of an error.
 */
package org.dalranix.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DataSupport {
    public static boolean saveLoginMobile(LoginMobileBean loginMobile) {
        Log.e("main", "saveLoginMobile");
        long rowId = -1;
        SQLiteDatabase db = Connector.getDatabase();
        // On any exception the transaction is rolled back without setTransactionSuccessful, and
        // rowId stays -1.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(MSQLiteHelper.LOGIN_MOBILE, loginMobile.getMobile());
            values.put(MSQLiteHelper.LOGIN_PUBLISHDATA, loginMobile.getPublishdate());
            // insert returns -1 when the row cannot be written, which the check below reports as
            // false.
            rowId = db.insert(MSQLiteHelper.TABLE_NAME_LOGIN, null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return rowId != -1;
    }

    public static void deleteLoginMobile(String mobile) {
        // Matches on the mobile column; every matching row is removed, and no match
        // removes nothing.
        String whereClause = MSQLiteHelper.LOGIN_MOBILE + "=?";
        SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            db.delete(MSQLiteHelper.TABLE_NAME_LOGIN, whereClause, new String[]{mobile});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public static List<LoginMobileBean> getMobileList() {
        Log.e("main", "getMobileList");
        List<LoginMobileBean> loginMobileList = new ArrayList<LoginMobileBean>();
        // Only the mobile column is read back; id and publishdate are selected, but each bean
        // leaves publishdate null.
        String[] login_result_columns = new String[]{"id",
                MSQLiteHelper.LOGIN_MOBILE, MSQLiteHelper.LOGIN_PUBLISHDATA};
        String where = null;
        String whereArgs[] = null;
        String groupBy = null;
        String having = null;
        // Newest rows come first by autoincrement id, capped at three: with ids 1 to 5 stored, the
        // list holds the mobiles of rows 5, 4 and 3.
        String orderBy = "id desc";
        String limit = "3";

        SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            Cursor cursor = db.query(MSQLiteHelper.TABLE_NAME_LOGIN,
                    login_result_columns, where, whereArgs, groupBy, having,
                    orderBy, limit);
            // moveToFirst is false on an empty table, so the list is returned empty.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String mobile = cursor.getString(cursor.getColumnIndex(MSQLiteHelper.LOGIN_MOBILE));
                    LoginMobileBean loginMobileBean = new LoginMobileBean();
                    loginMobileBean.setMobile(mobile);
                    loginMobileList.add(loginMobileBean);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return loginMobileList;
    }
}
