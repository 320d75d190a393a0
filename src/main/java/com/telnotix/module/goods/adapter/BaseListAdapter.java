/*
 * Gives list adapters that show one row type a shared way to reuse row views. getView asks the
 * subclass hooks createItemView and createViewHolder for a new row and holder only when no
 * recycled view is passed in, and stores the holder as the view's tag. On reuse it reads the
 * holder back from the tag. Each call then writes the current position into the holder and passes
 * row, holder and position to bindView, which fills the row from items.
 */
package com.telnotix.module.goods.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseListAdapter extends BaseAdapter {
    protected Context context = null;
    protected LayoutInflater inflater = null;

    /**
     * 对于ItemView的保存
     *
     */
    public class BaseViewHolder {

        /**
         * Rewritten on every getView call, because a recycled row can show a different item than
         * the one it was created for.
         */
        public int position;
    }

    /**
     * Field initializers run before this body, so the passed list replaces the default empty one.
     * Passing null leaves items null, and getCount then reports 0.
     */
    public BaseListAdapter(final Context context,final ArrayList items) {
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

    public abstract View createItemView();

    protected abstract BaseViewHolder createViewHolder(View v);

    protected abstract View bindView(int position, View convertView,
                                     ViewGroup parent, BaseViewHolder holder);

    public ArrayList items = new ArrayList();

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions outside 0..getCount()-1 return null instead of throwing.
        if (position >= 0 && position < getCount()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Always 0, so item ids never tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BaseViewHolder holder = null;
        if (convertView == null) {

            convertView = createItemView();
            // A null holder is not stored as the tag, and bindView then receives null.
            holder = createViewHolder(convertView);
            if (holder != null) {
                convertView.setTag(holder);
            }

        }else{
            holder=(BaseViewHolder)convertView.getTag();
            if (null==holder){
                Log.v("lottery","error");
            }
        }

        if (holder != null) {
            holder.position = position;
        }

        // The View that bindView returns is ignored; the list receives convertView, which may have
        // just been created.
        bindView(position, convertView, parent, holder);

        return convertView;
    }

}
