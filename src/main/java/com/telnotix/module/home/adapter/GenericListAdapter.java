/*
 * Base list adapter for a single row type. It holds the items and an inflater, and its getView
 * drives a fixed cycle that subclasses fill in. A new row is built with newView, gets a holder
 * from createHolder, and stores that holder as its view tag; a recycled row reuses its tag. The
 * holder's position is then updated, and bindView fills the row.
 */
package com.telnotix.module.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class GenericListAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater = null;
    public ArrayList<T> items = new ArrayList<T>();
    public Context context;

    public GenericListAdapter(Context context, ArrayList<T> items) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions return null instead of throwing. On a null list that is every
        // position, since the count is then 0.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemTag tag = null;
        if (convertView == null) {
            convertView = newView();
            tag = createHolder(convertView);
            if (tag != null) {
                convertView.setTag(tag);
            }

        } else {
            tag = (ItemTag) convertView.getTag();
            if (tag == null) {
                Log.v("lottery", "error");
            }
        }
        // Refreshing the position keeps a recycled holder matched to the row now being bound. A
        // null tag is passed to bindView as null.
        if (tag != null) {
            tag.position = position;
        }
        bindView(position, convertView, parent, tag);
        return convertView;
    }

    public abstract View newView();

    protected abstract View bindView(final int position, final View convertView, final ViewGroup parent, final ItemTag tag);

    protected abstract ItemTag createHolder(View view);

    public class ItemTag {

        public int position;

    }
}
