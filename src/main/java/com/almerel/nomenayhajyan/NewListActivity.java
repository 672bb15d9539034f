/*
 * Lists the titles of one database table, whose name arrives in the "Table_Name" intent extra,
 * using a Nomenay_Hajyan database, a cursor from getTitle and a RecyclerListAdapter wrapped in a
 * scale-in animation adapter. The cursor and database stay open while the screen lives and are
 * closed in onDestroy. The up arrow goes back one screen, while the home menu item broadcasts
 * "Home" to every list screen still registered, this one included.
 */
package com.almerel.nomenayhajyan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almerel.nomenayhajyan.RecyclerAdapter.RecyclerListAdapter;
import com.almerel.nomenayhajyan.SQL.Nomenay_Hajyan;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class NewListActivity extends AppCompatActivity
{

    private BroadcastReceiver mHomeBroadcastreciver;
    private Nomenay_Hajyan mDatabase;
    private Cursor mCursor;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_list);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Add back button at tool bar
        ActionBar ab=getSupportActionBar();
        if (ab != null)
        {
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // Every list screen listens for the "Home" broadcast, so one tap on the home menu item
        // closes all open list screens. The receiver unregisters itself before finishing; a screen
        // left another way unregisters it in onDestroy.
        mHomeBroadcastreciver=new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                unregisterReceiver(mHomeBroadcastreciver);
                // Cleared so onDestroy skips a second unregisterReceiver, which would throw
                // IllegalArgumentException for a receiver no longer registered.
                mHomeBroadcastreciver=null;
                finish();
            }
        };
        registerReceiver(mHomeBroadcastreciver,new IntentFilter("Home"));

        String TABLE_NAME=getIntent().getStringExtra("Table_Name");

        RecyclerView mRecyclerView=findViewById(R.id.RecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mDatabase=new Nomenay_Hajyan(this);
        // The adapter reads this cursor for as long as the list is shown, so it is closed only in
        // onDestroy.
        mCursor= mDatabase.getTitle(TABLE_NAME);
        RecyclerListAdapter mAdapter = new RecyclerListAdapter(mCursor,this);
        mAdapter.setTableName(TABLE_NAME);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setAdapter(new ScaleInAnimationAdapter(mAdapter));

    }
    @Override
    protected void onDestroy()
    {
        if (mHomeBroadcastreciver != null)
        {
            unregisterReceiver(mHomeBroadcastreciver);
        }
        // The cursor is closed before the database it came from.
        mCursor.close();
        mDatabase.close();
        super.onDestroy();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.home_button,menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id=item.getItemId();
        // android.R.id.home is the toolbar's up arrow, while R.id.home is the item from the
        // home_button menu.
        if(id==android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        else if (id==R.id.home)
        {
            // Every registered list screen, this one too, receives the broadcast and finishes.
            sendBroadcast(new Intent("Home"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
