/*
 * Drives the two list screens under Robolectric against the asset database. Helpers find a row's
 * view holder by adapter position, read its title or tap it, and return the intent the activity
 * started; they need the activity to be visible so that RecyclerView lays out its rows. The first
 * test covers the home list, the more arrow on each row and the three screens reached from it. The
 * second covers a sub-list's row intent, its two ways of closing, and checks that no receiver
 * stays registered after destroy.
 */
package com.almerel.nomenayhajyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest
{
    private static View row(Activity activity, int position)
    {
        RecyclerView list = activity.findViewById(R.id.RecyclerView);
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so callers
        // make the activity visible first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(Activity activity, int position)
    {
        return ((TextView) row(activity, position).findViewById(R.id.textView)).getText().toString();
    }

    /** Taps the row's title and returns the screen it opens. */
    private static Intent tap(Activity activity, int position)
    {
        row(activity, position).findViewById(R.id.textView).performClick();
        // Takes the next recorded startActivity intent off Robolectric's queue, so each tap's
        // intent is read once and in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeListsMainTableAndOpensSubListDetailsAndSettings()
    {
        // visible() attaches the window so that the rows are laid out for row().
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.RecyclerView)).getAdapter().getItemCount());
        assertEquals("Introduction", title(home, 0));
        assertEquals("Chapters", title(home, 1));
        // iv_more shows only on rows that lead to a sub-table: row 0 has none (its column 3 is
        // null), while row 1 names nomenay_hajyan_1.
        assertEquals(View.INVISIBLE, row(home, 0).findViewById(R.id.iv_more).getVisibility());
        assertEquals(View.VISIBLE, row(home, 1).findViewById(R.id.iv_more).getVisibility());
        // An empty sub-table name is too short to open a list.
        assertEquals(View.INVISIBLE, row(home, 2).findViewById(R.id.iv_more).getVisibility());

        // A row with a sub-table opens NewListActivity with that table instead of a details page.
        Intent subList = tap(home, 1);
        assertEquals(NewListActivity.class.getName(), subList.getComponent().getClassName());
        assertEquals("nomenay_hajyan_1", subList.getStringExtra("Table_Name"));

        Intent details = tap(home, 2);
        assertEquals(More_details.class.getName(), details.getComponent().getClassName());
        assertEquals(3L, details.getLongExtra("ID", 0));
        // Main-table rows send no table name, the case More_details reads with getDes(id).
        assertNull(details.getStringExtra("Table_Name"));

        // clickMenuItem returns the handler's result, so true means MainActivity took the settings
        // item.
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_settings));
        assertEquals(Preferences.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void subListShowsItsTableAndClosesOnHome()
    {
        Intent intent = new Intent().putExtra("Table_Name", "nomenay_hajyan_1");
        ActivityController<NewListActivity> screen = Robolectric.buildActivity(NewListActivity.class, intent).setup().visible();
        NewListActivity subList = screen.get();
        assertEquals("Chapter one", title(subList, 0));
        assertEquals("Chapter two", title(subList, 1));

        // Sub-list rows pass their own table along with the row id, here 2.
        Intent details = tap(subList, 1);
        assertEquals(More_details.class.getName(), details.getComponent().getClassName());
        assertEquals(2L, details.getLongExtra("ID", 0));
        assertEquals("nomenay_hajyan_1", details.getStringExtra("Table_Name"));

        // android.R.id.home is the toolbar's Up item.
        assertTrue(shadowOf(subList).clickMenuItem(android.R.id.home));
        assertTrue(subList.isFinishing());
        screen.destroy();
        // After destroy the application has no registered receivers left.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());

        ActivityController<NewListActivity> otherScreen = Robolectric.buildActivity(NewListActivity.class, intent).setup();
        NewListActivity other = otherScreen.get();
        assertFalse(other.isFinishing());
        // R.id.home, the app's own id, is not android.R.id.home, yet it is handled too; the main
        // looper is idled before the check so that any work the handler posted has run.
        assertTrue(shadowOf(other).clickMenuItem(R.id.home));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
        otherScreen.destroy();
    }
}
