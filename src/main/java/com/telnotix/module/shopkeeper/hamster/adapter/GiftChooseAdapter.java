/*
 * Binds GOODS entries to gift rows that show a check image, a name, the shop price, an editable
 * gift price with a clear button, and a thumbnail. The row click listener is made on each bind,
 * but the price watcher and the clear listener are attached once per inflated row and find their
 * item through the position kept in the price field's tag, which getView refreshes on every bind.
 * Edits flow from the EditText through GiftPriceTextWatcher into the shared goodslist. Clearing
 * goes through GiftClearClickListener, which empties the model and calls notifyDataSetChanged so
 * that every row is bound again.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.GOODS;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class GiftChooseAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	
	public ArrayList<GOODS> goodslist;
	
	public GiftChooseAdapter(ArrayList<GOODS> goodslist, Context context) {
		this.goodslist = goodslist;
		this.context = context;
		
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return goodslist == null ? 0 : goodslist.size();
	}

	@Override
	public Object getItem(int position) {
		return goodslist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final GOODS goods = goodslist.get(position);
		
		GiftViewHolder viewHolder = null;
		
		if(convertView == null) {
			viewHolder = new GiftViewHolder();
			
			convertView = inflater.inflate(R.layout.sk_gift_choose_item, null);
			viewHolder.itemLayout =  (LinearLayout) convertView.findViewById(R.id.ll_gift_item);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.originalPriceText = (TextView) convertView.findViewById(R.id.tv_origin_price);
			viewHolder.priceEdit = (EditText) convertView.findViewById(R.id.et_gift_price);
			viewHolder.shortLine = convertView.findViewById(R.id.bottom_short_line);
			viewHolder.longLine = convertView.findViewById(R.id.bottom_long_line);
			viewHolder.clearButton = (ImageView) convertView.findViewById(R.id.iv_clear_et);
			// Made once per inflated row and tied to the holder, not to a position; at click time
			// it reads the position from the price field's tag.
			viewHolder.clearButton.setOnClickListener(new GiftClearClickListener(this, viewHolder));
			// the price field's tag holds the position of the row it currently shows
			viewHolder.priceEdit.setTag(position);
			// Added once and never removed, so it fires both on typing and on every setText made
			// by later binds of this row.
			viewHolder.priceEdit.addTextChangedListener(new GiftPriceTextWatcher(this, viewHolder));
			viewHolder.checkImage = (ImageView) convertView.findViewById(R.id.iv_gift_check);
			viewHolder.giftImage = (ImageView) convertView.findViewById(R.id.iv_gift);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GiftViewHolder) convertView.getTag();
			// This must run before the setText below. The watcher fires during that call and reads
			// this tag, so a stale tag would write this row's price into the item the row showed
			// before.
			viewHolder.priceEdit.setTag(position);
		}

		if (goods.isChecked()) {
			viewHolder.checkImage.setImageResource(R.drawable.sk_goods_cb_checked);
		} else {
			viewHolder.checkImage.setImageResource(R.drawable.sk_goods_cb_unchecked);
		}
		
		if(position == goodslist.size()-1){
			viewHolder.shortLine.setVisibility(View.GONE);
			viewHolder.longLine.setVisibility(View.VISIBLE);
		}else{
			viewHolder.shortLine.setVisibility(View.VISIBLE);
			viewHolder.longLine.setVisibility(View.GONE);
		}

		viewHolder.nameText.setText(goods.getName());
		viewHolder.originalPriceText.setText(goods.getShop_price());
		// This call triggers the watcher. Because the tag is already current, the watcher writes
		// the same value back to this goods item, or does nothing when the value is empty.
		viewHolder.priceEdit.setText(goods.getGift_price());
		
		// TextUtils.isEmpty treats null and "" alike, so the clear button shows only when a gift
		// price is stored.
		if (!TextUtils.isEmpty(goods.getGift_price())) {
			viewHolder.clearButton.setVisibility(View.VISIBLE);
		} else {
			viewHolder.clearButton.setVisibility(View.GONE);
		}
		
		ImageHelper.getInstance(context).displayImage2(viewHolder.giftImage,
				goods.getImg().getThumb());

		// Made per bind so a recycled row reports its current position.
		viewHolder.itemLayout.setOnClickListener(new GiftItemClickListener(this, position));
		return convertView;
	}

	GiftItemListener listener = null;

	public interface GiftItemListener {
		void onItemClick(View v, int position);
	}

	public void setListener(GiftItemListener giftItemListener) {
		listener = giftItemListener;
	}
	
	class GiftViewHolder {

		private LinearLayout itemLayout;
		private TextView nameText;
		private TextView originalPriceText;
		EditText priceEdit;
		ImageView clearButton;
		private ImageView checkImage;
		private ImageView giftImage;
		public View shortLine,longLine;
		
	}
	
	/**
	 * This is an inner class, so each instance needs an enclosing adapter; subclasses in other
	 * files build it with adapter.super(holder). It captures one holder and hands it to
	 * handleClick on every tap.
	 */
	abstract class GiftClickHandler implements View.OnClickListener {

		private GiftViewHolder holder;
		
		public GiftClickHandler(GiftViewHolder holder) {
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {
			handleClick(v, holder);
		}
		
		public abstract void handleClick(View v, GiftViewHolder holder);
	}
	
	/**
	 * Same pattern for text changes: only afterTextChanged does any work, passing the final text
	 * and the captured holder to onPriceChanged.
	 */
	abstract class GiftPriceWatcher implements TextWatcher {
		
		private GiftViewHolder holder;
		
		public GiftPriceWatcher(GiftViewHolder holder) {
			this.holder = holder;
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {
			onPriceChanged(s, holder);
		}
		
		public abstract void onPriceChanged(Editable s, GiftViewHolder holder);
	}
}
