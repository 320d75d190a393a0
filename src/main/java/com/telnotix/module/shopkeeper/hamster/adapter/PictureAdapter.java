/*
 * RecyclerView adapter that shows the thumbnail of each PICTURE. onCreateViewHolder and
 * onBindViewHolder hand off to createItemViewHolder and bindItemView. Each bind attaches a
 * PictureClickListener with that position to the image, so taps reach the listener given to
 * setListener.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnotix.module.shopkeeper.hamster.model.PICTURE;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class PictureAdapter extends RecyclerView.Adapter implements View.OnClickListener{
	private LayoutInflater inflater;
	private ArrayList<PICTURE> pictures;
	private ImageHelper imageLoader;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder returns only what createItemViewHolder builds,
		// which is a PictureViewHolder.
		bindItemView((PictureViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}
	
	public PictureAdapter(Context context,ArrayList<PICTURE> pics) {
		inflater = LayoutInflater.from(context);
		pictures = pics;
		imageLoader = ImageHelper.getInstance();
	}

	@Override
	public void onClick(View v) {
		
	}


	@Override
	public int getItemCount() {
		return pictures.size();
	}

	public PictureViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		// Inflating with the parent and attachToRoot false gives the item layout params suited to
		// the parent while leaving the attaching to RecyclerView.
		View view = inflater.inflate(R.layout.sk_goods_album_item, parent, false);
		PictureViewHolder holder = new PictureViewHolder(view);
		holder.image = (ImageView) view.findViewById(R.id.mine_imga);
		
		view.setOnClickListener(this);
		return holder;
	}

	public void bindItemView(PictureViewHolder holder, final int position) {
		imageLoader.displayImage2(holder.image, pictures.get(position).getThumb());
		// Set here rather than in createItemViewHolder because a reused holder is bound to a
		// different position.
		holder.image.setOnClickListener(new PictureClickListener(this, position));
	}

	PictureItemListener listener = null;
	
	public interface PictureItemListener {
		void onItemClick(View v, int position);
	}
	
	public void setListener(PictureItemListener pictureItemListener) {
		listener = pictureItemListener;
	}
	
	public class PictureViewHolder extends RecyclerView.ViewHolder {
		ImageView image;

		public PictureViewHolder(View view) {
			super(view);
		}
	}
}
