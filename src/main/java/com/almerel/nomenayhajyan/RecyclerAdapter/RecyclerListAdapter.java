/*
 * Shows one list row per cursor row and routes taps on the title to the next screen. Column 3 of
 * each row holds a sub-table name. When it is long enough, tapping opens NewListActivity for that
 * table. Otherwise tapping opens More_details for the row's _id in the table given through
 * setTableName. Holders are recycled, so every per-row value is rebuilt on each bind.
 */
package com.almerel.nomenayhajyan.RecyclerAdapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almerel.nomenayhajyan.More_details;
import com.almerel.nomenayhajyan.NewListActivity;
import com.almerel.nomenayhajyan.R;

/**
 * Takes the cursor to the superclass and keeps a Context to start activities from click handlers.
 */
public class RecyclerListAdapter  extends CursorRecyclerAdapter<RecyclerListAdapter.ViewHolder> {

    private Context mContext;
    private String table_name;

    public RecyclerListAdapter(Cursor cursor, Context context) {
        super(cursor);
        mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolderCursor(final ViewHolder holder, Cursor cursor) {
        // A row counts as a sub-table only if column 3 is non-null and longer than 3 characters,
        // so "abc" or null gives a detail row and "abcd" gives a sub-table row.
        holder.isMoreItems = cursor.getString(3) != null && cursor.getString(3).length() > 3;
        holder.table_name = cursor.getString(3);
        // INVISIBLE rather than GONE keeps the arrow's space in the layout.
        holder.iv_more.setVisibility(holder.isMoreItems ? View.VISIBLE : View.INVISIBLE);
        holder.title.setText(cursor.getString(1));

        // The id is captured at bind time, and the listener is replaced on every bind, so a
        // recycled holder never opens a previous row.
        final long id = cursor.getLong(cursor.getColumnIndex("_id"));
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.isMoreItems){
                    Intent intent = new Intent(mContext, NewListActivity.class);
                    intent.putExtra("Table_Name", holder.table_name);
                    mContext.startActivity(intent);
                }
                else{
                    Intent intent = new Intent(mContext, More_details.class);
                    intent.putExtra("ID", id);
                    // This is the adapter's table_name, not the holder's column value; it is null
                    // until setTableName is called.
                    intent.putExtra("Table_Name", table_name);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    /**
     * The field is read when a tap happens, so calling this after binding still affects every row.
     */
    public void setTableName(String table_name) {
        this.table_name = table_name;
    }

    /**
     * Caches the two views and the current row's routing data.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title ;
        ImageView iv_more ;
        boolean isMoreItems;
        String table_name;

        public ViewHolder(View itemView) {
            super(itemView);

            title =  itemView.findViewById(R.id.textView);
            iv_more = itemView.findViewById(R.id.iv_more);

        }
    }

}
