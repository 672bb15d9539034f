/*
 * Runs More_details and Preferences under Robolectric against the app's asset database. One test
 * opens a sub-table row, then switches the font preference and opens a main-table row, checking
 * the title, text and typeface each time. The other test drives the font ListPreference and checks
 * the resource that PreferenceFonts returns and the toast that is shown.
 */
package com.almerel.nomenayhajyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DetailsAndSettingsTest
{
    /** PreferenceFonts keeps the first test application's preferences; each test has its own. */
    @Before
    public void forgetCachedPreferences() throws Exception
    {
        // The static field is private, so it is reached by reflection; because the field is
        // static, set takes a null target.
        Field sp = PreferenceFonts.class.getDeclaredField("sp");
        sp.setAccessible(true);
        sp.set(null, null);
    }

    private static More_details details(long id, String table)
    {
        // A null table still puts the key, but getStringExtra then returns null, which
        // More_details treats as the main table.
        Intent intent = new Intent().putExtra("ID", id).putExtra("Table_Name", table);
        // setup runs create, start and resume, so onCreate has already filled the views by the
        // time get returns.
        return Robolectric.buildActivity(More_details.class, intent).setup().get();
    }

    @Test
    public void detailsShowRowInChosenFont()
    {
        More_details sub = details(1, "nomenay_hajyan_1");
        assertEquals("Chapter one", sub.getTitle().toString());
        TextView des = sub.findViewById(R.id.tv_des);
        assertEquals("Sample text of chapter one.", des.getText().toString());
        assertNotNull(des.getTypeface());
        // With no font stored yet, the text uses myriad_arabic_regular.
        assertSame(ResourcesCompat.getFont(sub, R.font.myriad_arabic_regular), des.getTypeface());

        // commit writes synchronously, unlike apply, so the next activity's getFont already sees
        // "5".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("pref_font_name", "5").commit();
        // A null table name means row 3 is read from the main table.
        More_details main = details(3, null);
        assertEquals("About", main.getTitle().toString());
        des = main.findViewById(R.id.tv_des);
        assertEquals("Sample text about the app.", des.getText().toString());
        assertSame(ResourcesCompat.getFont(main, R.font.lotus_light), des.getTypeface());
    }

    @Test
    public void settingsStoreFontAndShowToast()
    {
        Preferences settings = Robolectric.buildActivity(Preferences.class).setup().get();
        ListPreference font = (ListPreference) settings.findPreference("pref_font_name");
        // The list offers ten entry values.
        assertEquals(10, font.getEntryValues().length);
        assertEquals(R.font.myriad_arabic_regular, PreferenceFonts.getFont(settings));

        // setValue stores the choice, and the asserts after it show that it also raises the toast.
        font.setValue("0");
        assertEquals(R.font.amiri_regular, PreferenceFonts.getFont(settings));
        assertEquals("بۆچالاکبوون لەم بەشە دەربچۆ و دوبارە بیکەرەوە", ShadowToast.getTextOfLatestToast());

        font.setValue("9");
        assertEquals(R.font.sarchya, PreferenceFonts.getFont(settings));
        // "12" is not one of the listed values, and getFont falls back to the default font.
        font.setValue("12");
        assertEquals(R.font.myriad_arabic_regular, PreferenceFonts.getFont(settings));
    }
}
