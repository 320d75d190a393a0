/*
 * Turns a list of PERMISSION entries into rows, each showing an icon and a label. getView reuses
 * recycled rows through a ViewHolder stored in the row's tag, and ButterKnife fills the holder's
 * fields. Each bind gives the row's RelativeLayout a HomeDownClickListener built from this adapter
 * and the position, and an optional OnItemClickListener can be stored on the adapter.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.module.shopkeeper.hamster.model.PERMISSION;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class HomeDownAdapter extends BaseAdapter {
    /**
     * Public and replaceable; only getCount checks it for null.
     */
    public ArrayList<PERMISSION> items;
    private Context context;
    private LayoutInflater inflater;


    public HomeDownAdapter(Context context, ArrayList<PERMISSION> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }



    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is not reached.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getPermission(position);
    }

    /**
     * Indexes the list directly, so an out-of-range index throws IndexOutOfBoundsException.
     */
    public PERMISSION getPermission(int index){
        return items.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {//getView()中position就是listview在调用getView()时传来的position
        final PERMISSION item = items.get(position);
        ViewHolder holder = null;

        if (convertView==null){

            // A new row is inflated without a parent, and its holder is kept in the tag so the
            // else branch can reuse it for a recycled view.
            convertView = inflater.inflate(R.layout.sk_item_home_down, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder= (ViewHolder) convertView.getTag();
        }


        // The icon value goes to setImageResource, so it must be a drawable resource id, not an
        // image.
        holder.ivHomeDownItem.setImageResource(item.getIcon());
        holder.tvHomeDownItem.setText(item.getText());


        // Replacing the listener on every bind keeps a recycled row reporting its current
        // position.
        holder.rlHomeDownItem.setOnClickListener(new HomeDownClickListener(this, position));


        return convertView;
    }

    /**
     * Null until setOnItemClickListener is called; package-private so classes in the same package
     * can read it.
     */
    OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    static class ViewHolder{
        @BindView(R.id.iv_home_down_item)
        ImageView ivHomeDownItem;
        @BindView(R.id.tv_home_down_item)
        TextView tvHomeDownItem;
        @BindView(R.id.rl_home_down_item)
        RelativeLayout rlHomeDownItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
