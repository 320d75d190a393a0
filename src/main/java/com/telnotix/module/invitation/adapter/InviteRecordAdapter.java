/*
 * Feeds a list view with one row per invite record, showing its award type label, award time and
 * awarded amount. Row views are reused through a holder kept in the view tag, and two divider
 * lines are switched by position so the first row hides its middle line and only the last row
 * shows its end line.
 */
package com.telnotix.module.invitation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.base.model.INVITE_RECORD;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class InviteRecordAdapter extends BaseAdapter {

    /**
     * The constructor keeps the caller's list reference, and getCount and getView read it on every
     * call, so the caller must call notifyDataSetChanged after changing it.
     */
    public ArrayList<INVITE_RECORD> records;
    private Context context;

    public InviteRecordAdapter(Context context, ArrayList<INVITE_RECORD> records) {
        this.records = records;
        this.context = context;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int i) {
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so an item's id changes when records are inserted or removed
        // before it.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        RecordViewHolder holder;
        // A recycled view already carries its holder in the tag, so inflation and the view lookups
        // happen only once per row view.
        if (view == null) {
            holder = new RecordViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.my_record_item, null);
            holder.rewardView = (TextView) view.findViewById(R.id.tv_my_reward);
            holder.rewardTimeView = (TextView) view.findViewById(R.id.tv_my_reward_time);
            holder.pointsView = (TextView) view.findViewById(R.id.tv_my_reward_points);
            holder.endLineView = view.findViewById(R.id.end_line);
            holder.middleLineView = view.findViewById(R.id.middle_line);
            view.setTag(holder);
        } else {
            holder = (RecordViewHolder) view.getTag();
        }
        // Both lines are set on every call because a recycled view keeps the visibility from its
        // previous position. With three records, position 0 hides the middle line, positions 1 and
        // 2 show it, and only position 2 shows the end line.
        if (position == 0) {
            holder.middleLineView.setVisibility(View.GONE);
        } else {
            holder.middleLineView.setVisibility(View.VISIBLE);
        }
        if (position == records.size() - 1) {
            holder.endLineView.setVisibility(View.VISIBLE);
        } else {
            holder.endLineView.setVisibility(View.GONE);
        }
        holder.rewardView.setText(records.get(position).getLabel_award_type());
        holder.rewardTimeView.setText(records.get(position).getAward_time());
        holder.pointsView.setText(records.get(position).getGive_award());

        return view;
    }

    class RecordViewHolder {
        TextView rewardView;
        TextView rewardTimeView;
        TextView pointsView;
        View endLineView, middleLineView;
    }

}
