/*
 * Binds feed-back messages to sk_feed_back_item rows. Each row shows an avatar, a name or
 * anonymous label, a formatted time, the content and an unread badge, plus a square delete area on
 * the right. getView reuses rows through a ViewHolder tag and resets every field on each bind,
 * because recycled rows keep their old state. Divider lines depend on a cached row count that
 * notifyDataSetChanged keeps in step. Delete taps go through DeleteClickListener2 to the caller's
 * OnDeleteListener, and row taps go to FeedBackItemClickListener with the message and its
 * position.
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

public class FeedBackAdapter extends BaseAdapter {
	private ArrayList<FeedBackMessage> feedBacks = new ArrayList<FeedBackMessage>();
	private ImageDisplayHelper imageLoader;
	/**
	 * Cached list size used only for divider styling; it is set in the constructor and refreshed
	 * in notifyDataSetChanged.
	 */
	private int count;
	/**
	 * The dp_80 dimension converted to pixels, used as both the width and the height of the
	 * right-hand delete area.
	 */
	private int itemWidth;

	/**
	 * Package-private so DeleteClickListener2 can read it; while null, delete taps are ignored.
	 */
	OnDeleteListener listener = null;
	Context context;
	String keyword;

	public FeedBackAdapter(Context context, ArrayList<FeedBackMessage> feedBacks) {
		this.context = context;
		this.feedBacks = feedBacks;
		this.imageLoader = ImageDisplayHelper.getInstance(context);
		this.count = feedBacks.size();
		itemWidth = (int) context.getResources().getDimension(R.dimen.dp_80);
	}

	/**
	 * Swaps the list without notifying, so the shown rows and count follow the new list only after
	 * notifyDataSetChanged.
	 */
	public void setFeedBacks(ArrayList<FeedBackMessage> feedBacks) {
		this.feedBacks = feedBacks;
	}

	@Override
	public int getCount() {
		return feedBacks.size();
	}

	@Override
	public Object getItem(int position) {
		return feedBacks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final FeedBackMessage feedBack = feedBacks.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.sk_feed_back_item, null);
			holder = new ViewHolder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.user_img);
			holder.userName = (TextView) convertView
					.findViewById(R.id.user_name);
			holder.messageTime = (TextView) convertView
					.findViewById(R.id.message_time);
			holder.messageContent = (TextView) convertView
					.findViewById(R.id.message_content);
			holder.messageNum = (TextView) convertView
					.findViewById(R.id.message_num);
			holder.topLine = convertView.findViewById(R.id.top_line);
			holder.bottomShortLine = convertView
					.findViewById(R.id.buttom_short_line);
			holder.bottomLongLine = convertView
					.findViewById(R.id.buttom_long_line);
			holder.feedBackItem = (LinearLayout) convertView
					.findViewById(R.id.feed_back_item);

			holder.itemLeft = (LinearLayout) convertView
					.findViewById(R.id.item_left);
			holder.itemRight = (LinearLayout) convertView
					.findViewById(R.id.item_right);
			holder.itemDelete = (RelativeLayout) convertView
					.findViewById(R.id.item_delete);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The layout params are set on every bind: the left content fills the row and the right
		// part is an itemWidth-by-itemWidth square.
		LinearLayout.LayoutParams contect_param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		holder.itemLeft.setLayoutParams(contect_param);

		LinearLayout.LayoutParams delete_param = new LinearLayout.LayoutParams(
				itemWidth, itemWidth);
		holder.itemRight.setLayoutParams(delete_param);

		imageLoader.displayImageWithOptions(holder.avatar, feedBack.getAvatar());

		// 设置Item的数据
		holder.userName.setText(feedBack.getUserName());
		// Messages from a "udid" user show the anonymous string instead of a user name.
		if ("udid".equals(feedBack.getUserType())) {
			holder.userName.setText(context
					.getString(R.string.sk_anonymity));
		} else {
			holder.userName.setText(feedBack.getUserName());
		}
		holder.messageTime.setText(DateUtils.formatTime(
				feedBack.getTime(), context.getResources()));
		holder.messageContent.setText(feedBack.getContent());
		// A count of zero or less hides the badge. Counts 1 to 98 show the number, and 99 or more
		// show "99+"; for example, 42 shows "42" and 150 shows "99+".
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

		// 分割线的样式
		if (count == 1) {
			// A single row gets both the top line and the long bottom line.
			holder.topLine.setVisibility(View.VISIBLE);
			holder.bottomShortLine.setVisibility(View.GONE);
			holder.bottomLongLine.setVisibility(View.VISIBLE);
		} else {
			// With several rows, the first gets the top line and a short bottom line, middle rows
			// get only the short line, and the last row gets the long line. For count 3: row 0 is
			// top and short, row 1 is short, and row 2 is long.
			if (position == 0) {
				holder.topLine.setVisibility(View.VISIBLE);
				holder.bottomShortLine.setVisibility(View.VISIBLE);
				holder.bottomLongLine.setVisibility(View.GONE);
			} else {
				holder.topLine.setVisibility(View.GONE);
				if (position < count - 1) {
					holder.bottomShortLine.setVisibility(View.VISIBLE);
					holder.bottomLongLine.setVisibility(View.GONE);
				} else {
					holder.bottomShortLine.setVisibility(View.GONE);
					holder.bottomLongLine.setVisibility(View.VISIBLE);
				}
			}
		}
		// 设置点击事件
		holder.itemDelete.setOnClickListener(new DeleteClickListener2(this, position));
		// New listeners are created on each bind so that a recycled row's clicks carry this row's
		// position and message.
		holder.feedBackItem.setOnClickListener(new FeedBackItemClickListener(
				this, feedBack, position));
		return convertView;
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

		private LinearLayout feedBackItem;
		private LinearLayout itemLeft;
		private LinearLayout itemRight;
		private RelativeLayout itemDelete;

	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * Count is refreshed before the base notification so that the redraw that follows uses the new
	 * size for dividers.
	 */
	@Override
	public void notifyDataSetChanged() {
		count = feedBacks.size();
		super.notifyDataSetChanged();
	}

	public void setOnDeleteListener(OnDeleteListener listener) {
		this.listener = listener;
	}

	/**
	 * Receives the tapped delete view and the row position captured when the row was bound.
	 */
	public interface OnDeleteListener {
		public void onDelete(View v, int position);
	}

}
