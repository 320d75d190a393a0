/*
 * Binds a list of ACTION records to list rows, numbering each row from 1 and showing its
 * description and time. Rows are recycled through an ActionViewHolder stored as the row view's
 * tag, so the child views are looked up only once per inflated row. Each row shows one of two
 * connector views. The last row, judged by the list size captured at construction, shows the
 * bottom view, and every earlier row shows the center view.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.ACTION;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class ActionAdapter extends BaseAdapter {
    private Context context;
    public ArrayList<ACTION> actions;
    /**
     * Set once from the list size in the constructor and never updated. getCount reads the live
     * list, but getView uses this stored value to decide which row is last.
     */
    private int actionCount = 0;

    public ActionAdapter(Context context, ArrayList<ACTION> actions) {
        this.context = context;
        this.actions = actions;
        this.actionCount = actions.size();
    }

    @Override
    public int getCount() {
        return actions.size();
    }

    @Override
    public Object getItem(int position) {
        return actions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActionViewHolder holder;
        if (convertView==null){
            holder = new ActionViewHolder();
            // Inflated without a parent, so the row is not attached here; the AdapterView attaches
            // the returned view.
            convertView = LayoutInflater.from(context).inflate(R.layout.sk_action_item, null);
            holder.logIdView = (TextView) convertView.findViewById(R.id.log_id);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_action_time);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.log_description);
            holder.centerView = convertView.findViewById(R.id.center_view);
            holder.bottomView = convertView.findViewById(R.id.buttom_view);
            convertView.setTag(holder);
        }else {
            holder = (ActionViewHolder) convertView.getTag();
        }
        ACTION action = actions.get(position);
        // Numeric addition runs before string concatenation, so position 0 shows "1." and position
        // 4 shows "5.".
        holder.logIdView.setText(position + 1 + ".");
        holder.descriptionView.setText(action.getLog_description());
        holder.timeView.setText(action.getAction_time());
        // With one action, its row shows only the bottom view. With two, row 0 shows the center
        // view and row 1 the bottom view. With three or more, only index actionCount - 1 shows the
        // bottom view; for example, with 5 actions that is row 4.
        if (actionCount == 1) {
            holder.centerView.setVisibility(View.GONE);
            holder.bottomView.setVisibility(View.VISIBLE);
        } else if(actionCount == 2) {
            if (position == 0) {
                holder.centerView.setVisibility(View.VISIBLE);
                holder.bottomView.setVisibility(View.GONE);
            } else {
                holder.centerView.setVisibility(View.GONE);
                holder.bottomView.setVisibility(View.VISIBLE);
            }
        } else {
            if (position == actionCount - 1) {
                holder.centerView.setVisibility(View.GONE);
                holder.bottomView.setVisibility(View.VISIBLE);
            } else {
                holder.centerView.setVisibility(View.VISIBLE);
                holder.bottomView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Caches the looked-up child views of one inflated row; getView sets and reads the fields on
     * each bind.
     */
    class ActionViewHolder {
        private TextView logIdView;
        private TextView descriptionView;
        private TextView timeView;
        private View centerView;
        private View bottomView;

    }

}
