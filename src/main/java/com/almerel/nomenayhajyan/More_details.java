/*
 * Opens a detail page: onCreate reads the requested row through Nomenay_Hajyan and puts column 1
 * in the title and column 2 in tv_des, in the font chosen in the settings. It then closes the
 * cursor and the database at once, since the views now hold the text. The Up arrow in the toolbar
 * acts like Back.
 */
package com.almerel.nomenayhajyan;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.almerel.nomenayhajyan.SQL.Nomenay_Hajyan;

/**
 * Shows the title and text of the row given by the "ID" and "Table_Name" extras; with no table
 * name the row is read from nomenay_hajyan_main.
 */
public class More_details extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_details);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab=getSupportActionBar();
        // The null check leaves the Up arrow off if there is no action bar.
        if (ab != null)
        {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // An intent without "ID" gives 0.
        long id=getIntent().getLongExtra("ID",0);
        String TABLE_NAME=getIntent().getStringExtra("Table_Name");
        Nomenay_Hajyan db=new Nomenay_Hajyan(this);
        // A null table name picks the one-argument getDes, the case a main-table row sends; a
        // sub-list row passes its table, so ID 2 with nomenay_hajyan_1 reads "Chapter two".
        Cursor mCursor= TABLE_NAME==null ? db.getDes(id) : db.getDes(id,TABLE_NAME);
        // The cursor is read with no move first, so this relies on getDes returning a cursor
        // already on its row; column 1 is the title and column 2 the text.
        setTitle(mCursor.getString(1));

        TextView tv_des=findViewById(R.id.tv_des);
        tv_des.setText(mCursor.getString(2));
        // PreferenceFonts.getFont turns the stored font choice into a font resource id; with
        // nothing stored it gives myriad_arabic_regular, and choice "5" gives lotus_light.
        tv_des.setTypeface(ResourcesCompat.getFont(this,PreferenceFonts.getFont(this)));
        mCursor.close();
        db.close();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId()==android.R.id.home)
        {
            // Going back returns to whichever list opened this page, not to a fixed parent.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
