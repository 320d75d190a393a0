/*
 * Shows a consultation chat as a list of bubbles, with the last element of the message list at the
 * top. Every row uses one layout that holds both a business bubble and a custom bubble. getView
 * reads each message's isMyself value, shows one bubble and hides the other, then calls setAvatar
 * to fill that bubble's avatar. The adapter keeps the caller's list object itself, so changes to
 * that list appear after the list view is told the data changed.
 */
package com.telnotix.module.other.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.ChatMessage;
import com.meltarix.android.fydj.TelnoTixApplication;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class ConsultAdapter extends BaseAdapter{
	private Context context;
	private ArrayList<ChatMessage> messages;
	private LayoutInflater inflater;
	/**
	 * Public and mutable. setAvatar reads it on every bind for rows of type 1, and while it is
	 * null those rows get the light placeholder icon.
	 */
	public Bitmap businessAvatarBitmap;
	private TelnoTixApplication app;
	
	public ConsultAdapter(Context con, ArrayList<ChatMessage> messages,  Bitmap bitmap) {
		this.context = con;
		this.businessAvatarBitmap = bitmap;
		this.messages = messages;
		inflater = LayoutInflater.from(context);
		// The application context is cast to TelnoTixApplication, so the adapter only works inside
		// that application class. setAvatar gets the current user from it.
		app= (TelnoTixApplication) con.getApplicationContext();
	}
	
	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions run backwards over the list: with 4 messages, position 0 returns index 3 and
		// position 3 returns index 0. getItemViewType and getView use the same mapping.
		return messages.get(messages.size()-1-position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		 // Type 1 marks the user's own messages and any other isMyself value maps to 0. This
		 // matches the two types declared below, so the list only offers a recycled row of the
		 // same type.
		 return (1 == Integer.valueOf(messages.get(messages.size()-1-position).getIsMyself())) ? 1 : 0;  
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;  
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (messages.size() == 0) {
			return null;
		}
		ConsultViewHolder holder = null;
		ChatMessage message = messages.get(messages.size()-1-position);
		int type = Integer.valueOf(message.getIsMyself());

		// A row is inflated only when no recycled view is offered. The holder stored as the tag
		// avoids repeating the findViewById lookups.
		if (convertView == null) {
			holder = new ConsultViewHolder();
			convertView = inflater.inflate(R.layout.consult_item, null);
			holder.businessLayout = (LinearLayout) convertView.findViewById(R.id.consult_item_business);
			holder.customLayout = (LinearLayout) convertView.findViewById(R.id.consult_item_custom);
			holder.customText = (TextView) convertView.findViewById(R.id.tv_chatcontent_custom);
			holder.customAvatar = (ImageView) convertView.findViewById(R.id.iv_userhead_custom);
			holder.businessText = (TextView) convertView.findViewById(R.id.tv_chatcontent_business);
			holder.businessAvatar = (ImageView) convertView.findViewById(R.id.iv_userhead_business);
			convertView.setTag(holder);
		}else {
			holder = (ConsultViewHolder) convertView.getTag();
		}
		
		// Every row contains both bubbles, so each bind sets both visibilities. Otherwise a
		// recycled row could still show the bubble of its previous message.
		if (type == 1) {
			holder.customLayout.setVisibility(View.VISIBLE);
			holder.businessLayout.setVisibility(View.GONE);
			holder.customText.setText(message.getContent());
			setAvatar(holder.customAvatar, type);
		} else {
			holder.customLayout.setVisibility(View.GONE);
			holder.businessLayout.setVisibility(View.VISIBLE);
			holder.businessText.setText(message.getContent());
			setAvatar(holder.businessAvatar, type);
		}
		
		return convertView;
	}
	
	/**
	 * For type 1, a missing current user or an empty id gives the default icon, and a user without
	 * avatar_img or a null businessAvatarBitmap gives the light icon. Otherwise the bitmap is
	 * shown. Type 0 always gets the launcher icon, and any other type leaves the view unchanged.
	 */
	public void setAvatar(ImageView avatarView, int type) {
		if (type == 1) {
			if (app.getCurrentUser() == null || TextUtils.isEmpty(app.getCurrentUser().getId())) {
				
				avatarView.setImageResource(R.drawable.profile_no_avarta_icon);

			} else {
				if (app.getCurrentUser().getAvatar_img()==null) {
					avatarView.setImageResource(R.drawable.profile_no_avarta_icon_light);

				} else {
					if (businessAvatarBitmap==null) {
						avatarView.setImageResource(R.drawable.profile_no_avarta_icon_light);
						
					}else {
						avatarView.setImageBitmap(businessAvatarBitmap);
					}
				}
				
			}
		}
		if (type == 0) {
			avatarView.setImageResource(R.mipmap.ic_launcher);
		}
		
	}
	
	
	/**
	 * Caches the child views of one inflated row and is stored as that row's tag.
	 */
	static class ConsultViewHolder{
		public LinearLayout businessLayout;
		public LinearLayout customLayout;
		public TextView customText;
		public ImageView customAvatar;
		public TextView businessText;
		public ImageView businessAvatar;
	}
}
