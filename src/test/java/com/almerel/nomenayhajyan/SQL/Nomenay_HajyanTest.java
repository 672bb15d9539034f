/*
 * Opens the bundled database through Nomenay_Hajyan and checks the queries the screens use:
 * getTitle on the main table, getDes by id on the main table and on a named sub-table, and an id
 * with no row. The cursors are read without being moved, so the test also expects each query to
 * return a cursor already on its first row.
 */
package com.almerel.nomenayhajyan.SQL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Nomenay_HajyanTest
{
    @Test
    public void assetDatabaseAnswersTitlesAndRows()
    {
        Nomenay_Hajyan db = new Nomenay_Hajyan(RuntimeEnvironment.getApplication());

        Cursor titles = db.getTitle("nomenay_hajyan_main");
        assertEquals(3, titles.getCount());
        assertEquals("Introduction", titles.getString(1));
        // Column 3 holds a row's sub-table name, and the first row has none.
        assertNull(titles.getString(3));

        Cursor main = db.getDes(2);
        assertEquals("Chapters", main.getString(1));
        // Main row 2 names nomenay_hajyan_1, the table the home list opens for "Chapters".
        assertEquals("nomenay_hajyan_1", main.getString(3));

        Cursor sub = db.getDes(2, "nomenay_hajyan_1");
        assertEquals("Chapter two", sub.getString(1));
        assertEquals("Sample text of chapter two.", sub.getString(2));

        // Id 99 has no row, so the result is an empty cursor rather than null.
        assertEquals(0, db.getDes(99).getCount());
    }
}
