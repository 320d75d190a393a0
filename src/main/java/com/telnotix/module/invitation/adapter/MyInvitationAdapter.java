/*
 * Supplies pager pages, one per invite reward, each showing that reward's invite date label in a
 * single text view. Page views are recycled through a holder stored in the view tag, and the label
 * gets a line break after the character 年 before it is shown.
 */
package com.telnotix.module.invitation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnotix.base.model.INVITE_REWARD;
import com.telnotix.expand.clipviewpager.RecyclingPagerAdapter;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class MyInvitationAdapter extends RecyclingPagerAdapter {

    /**
     * The constructor keeps the caller's list reference, and getCount and getView read it
     * directly, so both follow later changes to that list.
     */
    public ArrayList<INVITE_REWARD> rewards;
    private Context context;

    public MyInvitationAdapter(Context context, ArrayList<INVITE_REWARD> rewards) {
        this.rewards = rewards;
        this.context = context;
    }

    @Override
    public int getCount() {
        return rewards.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        InviteViewHolder holder;
        // A recycled page already holds its holder in the tag, so inflation and the lookup run
        // only for new views.
        if (view == null) {
            holder = new InviteViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.my_invitation_item, null);
            holder.rewardTimeView = (TextView) view.findViewById(R.id.tv_reward_time);
            view.setTag(holder);
        } else {
            holder = (InviteViewHolder) view.getTag();
        }
        // A line break goes after every 年 in the label; for example "AAAA年BB" shows as "AAAA年" on
        // one line and "BB" below it. A label without the character is shown unchanged.
        String rewardTime = rewards.get(position).getLabel_invite_data();
        if (rewardTime.contains("年")) {
            rewardTime = rewardTime.replace("年", "年\n");
        }
        holder.rewardTimeView.setText(rewardTime);
        return view;
    }

    class InviteViewHolder {
        TextView rewardTimeView;
    }

}
