/*
 * Opens the home list: onCreate reads the title rows of nomenay_hajyan_main through Nomenay_Hajyan
 * into a cursor and shows them with a RecyclerListAdapter wrapped in a scale-in animation adapter.
 * The activity keeps the database and cursor in fields so that onDestroy can close both once the
 * list is gone. The options menu opens the Preferences screen.
 */
package com.almerel.nomenayhajyan;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almerel.nomenayhajyan.RecyclerAdapter.RecyclerListAdapter;
import com.almerel.nomenayhajyan.SQL.Nomenay_Hajyan;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

/**
 * Home screen: lists the titles of nomenay_hajyan_main. The adapter's table name stays unset, so
 * More_details reads these rows with getDes(id).
 */
public class MainActivity extends AppCompatActivity
{

    /**
     * Held for the activity's lifetime because the cursor below reads through it; onDestroy closes
     * it only after the cursor.
     */
    private Nomenay_Hajyan mDatabase;
    /**
     * Backs the adapter for as long as the list is shown, so it must stay open until onDestroy.
     */
    private Cursor mCursor;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_list);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        RecyclerView mRecyclerView=findViewById(R.id.RecyclerView);
        // The RecyclerView's own size does not change with its contents, so adapter changes need
        // no relayout of the view itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mDatabase=new Nomenay_Hajyan(this);
        // The adapter reads rows from this same cursor on every bind, which is why the cursor is
        // kept in a field.
        mCursor= mDatabase.getTitle("nomenay_hajyan_main");
        mRecyclerView.setAdapter(new ScaleInAnimationAdapter(new RecyclerListAdapter(mCursor,this)));
    }
    @Override
    protected void onDestroy()
    {
        // The cursor is closed before the database, the reverse of the order in which they were
        // opened.
        mCursor.close();
        mDatabase.close();
        super.onDestroy();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main,menu);
        // Returning true shows the menu inflated above.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the settings item is handled here; any other id goes to the superclass.
        if(item.getItemId()==R.id.action_settings)
        {
            startActivity(new Intent(this,Preferences.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
