/*
 * Runs DataSupport's login-mobile storage against a real SQLite database built by MSQLiteHelper
 * under Robolectric. Each test first clears the shared helper singleton, so the next getInstance
 * call builds a helper for that test's application. The cursor test instead installs its own
 * helper before any call. Rows go in through saveLoginMobile and come back as mobile strings from
 * getMobileList, so the tests check that list's order and size.
 */
package org.dalranix.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import org.dalranix.LiteApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataSupportTest {

    @Before
    public void newProcess() {
        // Each test is a fresh app: drop the helper the last test's app opened.
        MSQLiteHelper.instance = null;
    }

    /**
     * Passes on saveLoginMobile's result, so a test can assert that the insert succeeded.
     */
    private static boolean save(String mobile, String publishdate) {
        LoginMobileBean bean = new LoginMobileBean();
        bean.setMobile(mobile);
        bean.setPublishdate(publishdate);
        return DataSupport.saveLoginMobile(bean);
    }

    /**
     * Keeps only each bean's mobile, in getMobileList's order, so the result can be compared with
     * List.of.
     */
    private static List<String> mobiles() {
        List<String> mobiles = new ArrayList<String>();
        for (LoginMobileBean bean : DataSupport.getMobileList()) {
            mobiles.add(bean.getMobile());
        }
        return mobiles;
    }

    @Test
    public void startCreatesAppAndOpensDatabaseWithLoginTable() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LiteApplication);
        assertSame(RuntimeEnvironment.getApplication(), LiteApplication.getContext());

        SQLiteDatabase db = MSQLiteHelper.getInstance().getWritableDatabase();
        assertTrue(db.getPath().endsWith(MSQLiteHelper.SQL_NAME));
        Cursor cursor = db.rawQuery("select count(*) from login", null);
        cursor.moveToFirst();
        assertEquals(0, cursor.getInt(0));
        cursor.close();
    }

    @Test
    public void saveLoginMobileInsertsMobileAndPublishdate() {
        assertTrue(save("13800000001", "1700000000"));

        Cursor cursor = Connector.getDatabase().rawQuery("select mobile, publishdate from login", null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("13800000001", cursor.getString(0));
        // getLong reads back the publishdate that was written as the string 1700000000 as a
        // number.
        assertEquals(1700000000L, cursor.getLong(1));
        cursor.close();
    }

    @Test
    public void getMobileListGivesThreeNewestFirstAndNothingWhenEmpty() {
        assertTrue(DataSupport.getMobileList().isEmpty());

        save("1", "10");
        save("2", "20");
        save("3", "30");
        save("4", "40");
        // Four rows with rising publishdate give back only three, newest first: 40, 30 and 20,
        // with 10 dropped.
        assertEquals(List.of("4", "3", "2"), mobiles());
    }

    @Test
    public void getMobileListClosesItsCursor() {
        List<Cursor> opened = new ArrayList<Cursor>();
        // Set before any DataSupport call, this helper is the one getInstance returns, and its
        // cursor factory records every cursor that its queries open.
        MSQLiteHelper.instance = new MSQLiteHelper(LiteApplication.getContext(), MSQLiteHelper.SQL_NAME,
                (db, driver, table, query) -> {
                    Cursor cursor = new SQLiteCursor(driver, table, query);
                    opened.add(cursor);
                    return cursor;
                }, 1);
        save("1", "10");
        DataSupport.getMobileList();
        DataSupport.deleteLoginMobile("1");
        DataSupport.getMobileList();

        // Two cursors means each getMobileList call opened one, and save and delete opened none
        // through the factory.
        assertEquals(2, opened.size());
        for (Cursor cursor : opened) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void deleteLoginMobileRemovesEveryRowOfItsMobileOnly() {
        save("a", "1");
        save("b", "2");
        save("a", "3");

        DataSupport.deleteLoginMobile("a");
        assertEquals(List.of("b"), mobiles());

        // A mobile with no rows deletes nothing and leaves the list unchanged.
        DataSupport.deleteLoginMobile("none");
        assertEquals(List.of("b"), mobiles());
    }
}
