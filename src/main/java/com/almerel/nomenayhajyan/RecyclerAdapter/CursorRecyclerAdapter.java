package com.almerel.nomenayhajyan.RecyclerAdapter;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lists the rows of a cursor: each bind moves the cursor to the row's position and hands it on.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Cursor mCursor;

    public CursorRecyclerAdapter(Cursor cursor) {
        mCursor = cursor;
    }

    public abstract void onBindViewHolderCursor(VH holder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        mCursor.moveToPosition(position);
        onBindViewHolderCursor(holder, mCursor);
    }

    @Override
    public int getItemCount() {
        return mCursor.getCount();
    }
}
