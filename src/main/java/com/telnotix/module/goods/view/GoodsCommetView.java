/*
 * Fills an inflated comment row from a GoodsComment, looking up its child views by id on every
 * bind and copying the user name, time, content and rank into them.
 */
package com.telnotix.module.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telnotix.module.goods.model.GoodsComment;
import com.meltarix.android.fydj.R;

/**
 * One comment row of the goods detail page (root of goods_comment_item_new).
 */
public class GoodsCommetView extends LinearLayout {

	public GoodsCommetView(Context context) {
		super(context);
	}

	public GoodsCommetView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bindData(GoodsComment comment) {
		((TextView) findViewById(R.id.user_name)).setText(comment.getUserName());
		((TextView) findViewById(R.id.comment_time)).setText(comment.getCreateTime());
		((TextView) findViewById(R.id.comment_content)).setText(comment.getContent());
		RatingBar rank = (RatingBar) findViewById(R.id.comment_rank);
		// A rank that is null or not a number falls back to zero stars, so the bind does not fail.
		try {
			rank.setRating(Float.parseFloat(comment.getRank()));
		} catch (Exception e) {
			rank.setRating(0);
		}
	}
}
