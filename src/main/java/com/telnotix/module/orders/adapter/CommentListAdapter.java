/*
 * Lists an order's goods, each row showing a thumbnail, the goods name and an action label. A row
 * counts as commented when it has non-empty content or a positive comment rank. Its action then
 * opens OrderCommentedActivity; otherwise it opens OrderCommentCreateActivity. Both get the
 * order_id the hosting activity was started with and are started for a result with request code 1.
 * The context must be an Activity, because the click handler casts it to one.
 */
package com.telnotix.module.orders.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.base.model.ORDER_COMMENTS_LIST;
import com.telnotix.module.orders.OrderCommentCreateActivity;
import com.telnotix.module.orders.OrderCommentedActivity;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * The goods of an order to comment on: a goods already commented opens its comment, the others
 * open the comment form of the order.
 */
public class CommentListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<ORDER_COMMENTS_LIST> comments;

	public CommentListAdapter(Context context, ArrayList<ORDER_COMMENTS_LIST> comments) {
		this.context = context;
		this.comments = comments;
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflates a row only when the list has no view to recycle.
			convertView = View.inflate(context, R.layout.comment_list_item, null);
		}
		final ORDER_COMMENTS_LIST comment = comments.get(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.comment_list_image);
		TextView name = (TextView) convertView.findViewById(R.id.comment_list_name);
		TextView action = (TextView) convertView.findViewById(R.id.comment_list_action);
		if (comment.getImg() != null) {
			ImageLoader2.getInstance(context).displayImage(image, comment.getImg().getThumb());
		}
		name.setText(comment.getGoods_name());
		// Example: empty content with rank 3 counts as commented, and so does some content with
		// rank 0. Only empty content together with rank 0 or less shows the create label and form.
		final boolean commented = !TextUtils.isEmpty(comment.getContent()) || comment.getComment_rank() > 0;
		action.setText(commented ? R.string.comment_list_look : R.string.comment_list_create);
		action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Activity activity = (Activity) context;
				Intent intent = new Intent(activity, commented ? OrderCommentedActivity.class : OrderCommentCreateActivity.class);
				// The order_id comes from the host activity's intent, not from the row's item, so
				// every row passes the same order.
				intent.putExtra("order_id", activity.getIntent().getStringExtra("order_id"));
				activity.startActivityForResult(intent, 1);
			}
		});
		return convertView;
	}
}
