/*
 * Feeds a list view with one row per GoodsComment and reuses row views through a holder kept in
 * each row's tag. getView fills the rating bar, user name, time and content from the comment at
 * that position, and shows the divider only on the first row. An 11-character name that parses as
 * a whole number is shown with its middle four characters masked. The list is held by reference
 * and read on every call, so the rows reflect the list's state whenever the list view asks for
 * them.
 */
package com.telnotix.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telnotix.module.goods.model.GoodsComment;
import com.telnotix.utils.DebugLog;
import com.meltarix.android.fydj.R;

import java.util.List;

/**
 * 商品评论列表中的数据适配器
 */
public class CommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Public and held by reference, not copied. getCount and getView read it on every call, so it
     * must not be null.
     */
    public List<GoodsComment> comments;
    private LayoutInflater inflater;

    public CommentAdapter(Context context, List<GoodsComment> comments) {
        this.context = context;
        this.comments = comments;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id follows the slot rather than the comment when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentHolder holder;
        // With no recycled row, a new one is inflated and its child views are cached in a holder
        // stored as the tag. Reused rows read the holder back and skip the lookups.
        if (convertView == null) {
            holder = new CommentHolder();
            convertView = inflater.inflate(R.layout.comment_item, null);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.comment_rank);
            holder.userName = (TextView) convertView.findViewById(R.id.user_name);
            holder.commentTime = (TextView) convertView.findViewById(R.id.comment_time);
            holder.commentContent = (TextView) convertView.findViewById(R.id.comment_content);
            holder.divider = convertView.findViewById(R.id.comment_div);
            convertView.setTag(holder);
        } else {
            holder = (CommentHolder) convertView.getTag();
        }
        // A recycled row keeps whatever divider visibility it last had, so both branches are
        // needed to leave the divider only on row 0.
        if (position == 0) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        holder.ratingBar.setRating(Float.valueOf(comments.get(position).getRank()));
        // 11位的用户名按手机号处理，中间四位打码
        if (comments.get(position).getUserName().length() == 11) {
            // Long.valueOf throws NumberFormatException for a name that is not a whole number.
            // That sends the name to the catch, where it is shown unmasked.
            try {
                long phone = Long.valueOf(comments.get(position).getUserName());
                // The original string is masked, since a leading zero or plus sign would be
                // lost in a long-to-String round trip; the length-11 check alone does not rule that out.
                String name = comments.get(position).getUserName();
                // Keeps characters 0–2 and 7–10 and replaces 3–6. For example, 12345678901 becomes
                // 123****8901.
                String sub = name.substring(0, 3) + "****" + name.substring(7, 11);
                holder.userName.setText(sub + ":");
            } catch (NumberFormatException e) {
                e.printStackTrace();
                holder.userName.setText(comments.get(position).getUserName() + ":");
            }
        } else {
            // Each branch appends a colon after the name, so masked and plain names look alike.
            holder.userName.setText(comments.get(position).getUserName() + ":");
        }

        holder.commentContent.setText(comments.get(position).getContent());
        // Logs the raw time string before it is shown, unformatted.
        DebugLog.info("获取时间:" + comments.get(position).getCreateTime());
        holder.commentTime.setText(comments.get(position).getCreateTime());
        return convertView;
    }

    /**
     * Holds the five child views found once per inflated row. It lives in the row's tag and is
     * reused with the row.
     */
    class CommentHolder {
        private TextView userName;
        private TextView commentTime;
        private TextView commentContent;
        private RatingBar ratingBar;
        private View divider;
    }
}
