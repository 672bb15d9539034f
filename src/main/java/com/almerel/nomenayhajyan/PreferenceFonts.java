/*
 * Maps the stored "pref_font_name" setting, a string from "0" to "9", to a font resource id for
 * callers to apply. A missing setting reads as "2", and any unknown string keeps the default; both
 * give myriad_arabic_regular. For example, "4" gives sakkal_majalla_bold.
 */
package com.almerel.nomenayhajyan;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceFonts
{
    /**
     * Cached on the first call, so only that call's context is used to fetch the preferences.
     */
    private static  SharedPreferences sp;
    public static int getFont(Context context)
    {
        if(sp==null)
        {
            sp= PreferenceManager.getDefaultSharedPreferences(context);
        }
        String FONT_VALUES=sp.getString("pref_font_name","2");
        int myFonts=R.font.myriad_arabic_regular;
        switch (FONT_VALUES)
        {
            case "0":
                myFonts=R.font.amiri_regular;
                break;
            case "1":
                myFonts=R.font.amozh_light;
                break;
            case "2":
                myFonts=R.font.myriad_arabic_regular;
                break;
            case "3":
                myFonts=R.font.badr_light;
                break;
            case "4":
                myFonts=R.font.sakkal_majalla_bold;
                break;
            case "5":
                myFonts=R.font.lotus_light;
                break;
            case "6":
                myFonts=R.font.mitra_regular;
                break;
            case "7":
                myFonts=R.font.bahij_nassim_regular;
                break;
            case "8":
                myFonts=R.font.bahij_nazanin_regular;
                break;
            case "9":
                myFonts=R.font.sarchya;
                break;
            default:
                break;
        }
        return myFonts;
    }


}
