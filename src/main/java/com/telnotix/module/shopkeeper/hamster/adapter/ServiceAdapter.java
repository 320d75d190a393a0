/*
 * Shows feedback messages as list rows with an avatar, user name, formatted time, content, an
 * unread badge, and divider lines that depend on where the row sits in the list. The row count
 * used for the dividers is cached in itemCount and refreshed only in the overridden
 * notifyDataSetChanged. Each bind sizes the left and right panels, then attaches two handlers. The
 * delete handler reports through OnItemClickListener, and the item handler opens the detail screen
 * and clears the unread count.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.FeedBackMessage;
import com.telnotix.module.shopkeeper.util.DateUtils;
import com.telnotix.module.shopkeeper.util.ImageDisplayHelper;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * @desc 反馈适配器
 */
public class ServiceAdapter extends BaseAdapter {
    /**
     * Package-visible so that ServiceItemClickListener can start activities from it; that handler
     * also casts it to Activity.
     */
    Context context;
    private ArrayList<FeedBackMessage> items = new ArrayList<FeedBackMessage>();
    /**
     * Snapshot of items.size() used only to choose the dividers. It is set in the constructor and
     * in notifyDataSetChanged.
     */
    private int itemCount;
    private ImageDisplayHelper imageHelper;
    /**
     * Pixel size of the dp_80 dimension, used as both the width and the height of the right panel.
     */
    private int iconSize;

    public ServiceAdapter(Context context, ArrayList<FeedBackMessage> items) {
        super();
        this.context = context;
        this.items = items;
        imageHelper = ImageDisplayHelper.getInstance(context);
        itemCount = items.size();
        iconSize = (int) context.getResources().getDimension(R.dimen.dp_80);
    }

    /**
     * Replaces only the list reference. Call notifyDataSetChanged afterwards so that itemCount
     * matches the new list before the next redraw.
     */
    public void setItems(ArrayList<FeedBackMessage> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        final FeedBackMessage feedBack = items.get(position);

        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.sk_service_fragment_item, null);

            holder = new ViewHolder();
            holder.avatar = (ImageView) view.findViewById(R.id.user_img);
            holder.userName = (TextView) view.findViewById(R.id.user_name);
            holder.messageTime = (TextView) view.findViewById(R.id.message_time);
            holder.messageContent = (TextView) view.findViewById(R.id.message_content);
            holder.messageNum = (TextView) view.findViewById(R.id.message_num);
            holder.topLine = view.findViewById(R.id.top_line);
            holder.bottomShortLine = view.findViewById(R.id.buttom_short_line);
            holder.bottomLongLine = view.findViewById(R.id.buttom_long_line);
            holder.serviceItem = (LinearLayout) view.findViewById(R.id.service_item);
            holder.itemLeft = (LinearLayout) view.findViewById(R.id.item_left);
            holder.itemRight = (LinearLayout) view.findViewById(R.id.item_right);

            holder.itemDelete = (RelativeLayout) view.findViewById(R.id.item_delete);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Layout parameters are set on every bind: the left panel fills the row and the right
        // panel is a fixed iconSize square.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        holder.itemLeft.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                iconSize, iconSize);
        holder.itemRight.setLayoutParams(layoutParams2);

        imageHelper.displayImageWithOptions(holder.avatar, feedBack.getAvatar());
        holder.userName.setText(feedBack.getUserName());
        holder.messageTime.setText(DateUtils.formatTime(feedBack.getTime(), context.getResources()));
        holder.messageContent.setText(feedBack.getContent());

        // The badge shows the exact count below 99 and "99+" from 99 upward. For example, 5 shows
        // "5", while 99 and 150 both show "99+"; a count of zero or less hides the badge.
        if (feedBack.getUnreadCount() > 0) {
            holder.messageNum.setVisibility(View.VISIBLE);
            if (feedBack.getUnreadCount() < 99) {
                holder.messageNum.setText(feedBack.getUnreadCount() + "");
            } else {
                holder.messageNum.setText("99+");
            }
        } else {
            holder.messageNum.setVisibility(View.GONE);
        }

        // A single row gets the top line and the long bottom line. Otherwise the first row gets
        // the top line and the short bottom line, middle rows get only the short line, and the
        // last row gets only the long line. With itemCount 3, rows 0, 1 and 2 show top plus short,
        // short, and long.
        if (itemCount == 1) {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomShortLine.setVisibility(View.GONE);
            holder.bottomLongLine.setVisibility(View.VISIBLE);
        } else {
            if (position == 0) {
                holder.topLine.setVisibility(View.VISIBLE);
                holder.bottomShortLine.setVisibility(View.VISIBLE);
                holder.bottomLongLine.setVisibility(View.GONE);
            } else {
                holder.topLine.setVisibility(View.GONE);
                if (position < itemCount - 1) {
                    holder.bottomShortLine.setVisibility(View.VISIBLE);
                    holder.bottomLongLine.setVisibility(View.GONE);
                } else {
                    holder.bottomShortLine.setVisibility(View.GONE);
                    holder.bottomLongLine.setVisibility(View.VISIBLE);
                }
            }
        }

        // Both handlers are recreated on each bind so that a recycled row carries its current
        // position and message.
        holder.itemDelete.setOnClickListener(new ServiceDeleteClickListener(this, position));

        holder.serviceItem.setOnClickListener(new ServiceItemClickListener(this, feedBack, position));

        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // The size is refreshed before the base call so that the redraw it triggers sees the new
        // count.
        itemCount = items.size();
        super.notifyDataSetChanged();
    }

    private class ViewHolder {
        private ImageView avatar;
        private TextView userName;
        private TextView messageTime;
        private TextView messageContent;
        private TextView messageNum;
        private View topLine;
        private View bottomShortLine;
        private View bottomLongLine;
        private LinearLayout serviceItem;
        private LinearLayout itemLeft;
        private LinearLayout itemRight;
        private RelativeLayout itemDelete;

    }


    public interface OnItemClickListener {
        /**
         * Called when a view of an item has been clicked.
         *
         * @param view     The view that was clicked
         * @param position The position of the item in the adapter.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Read by ServiceDeleteClickListener. It stays null until set, and until then delete clicks do
     * nothing.
     */
    OnItemClickListener listener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;

    }

}
