/*
 * Shows the settings screen from R.xml.preferences and, while it is open, shows a long toast
 * whenever any setting other than "pref_switch" changes.
 */
package com.almerel.nomenayhajyan;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.Toast;

public class Preferences extends PreferenceActivity
{
    SharedPreferences prefe;
    /**
     * Kept in a field because SharedPreferences holds its change listeners only weakly, so a
     * listener with no other reference could be collected.
     */
    SharedPreferences.OnSharedPreferenceChangeListener prefelistner=new SharedPreferences.OnSharedPreferenceChangeListener()
    {

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sp, String key)
        {
            if(!key.equals("pref_switch"))
                Toast.makeText(Preferences.this, "بۆچالاکبوون لەم بەشە دەربچۆ و دوبارە بیکەرەوە", Toast.LENGTH_LONG).show();

        }


    };


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        prefe= PreferenceManager.getDefaultSharedPreferences(this);
        prefe.registerOnSharedPreferenceChangeListener(prefelistner);


    }
}
