/*
 * Handles a tap on a message row. It runs the message's push action through PushUtils and marks
 * the message read by setting sort to 0. It greys the row text at once without waiting for a
 * rebind, then passes the message's weight to the adapter's listener if one is set.
 */
package com.telnotix.module.other.adapter;

import android.graphics.Color;
import android.view.View;

import com.telnotix.base.model.ProductDetail;
import com.telnotix.utils.PushUtils;

class MessageClickListener implements View.OnClickListener{
	final ProductDetail message;
	final MessageAdapter adapter;
	final MessageAdapter.MessageViewHolder holder;
	
	MessageClickListener(MessageAdapter adapter, ProductDetail message, MessageAdapter.MessageViewHolder holder) {
		this.adapter = adapter;
		this.message = message;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
        PushUtils.openPushAction(adapter.context, message);
		message.setSort(0);
		holder.contentView.setTextColor(Color.parseColor("#999999"));
		if (adapter.listener != null) {
			adapter.listener.onSelected(message.getWeight());
		}
	}
}
