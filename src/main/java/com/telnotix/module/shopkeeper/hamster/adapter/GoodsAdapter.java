/*
 * Binds GOODS entries to selectable rows that show a check image, a name, the effective price with
 * a promotion badge, a click count, a shortened time string and a thumbnail. Rows are recycled
 * through a holder kept in the view tag, and every visual state is set in both branches so a
 * reused row loses the previous item's state. A row tap becomes a GoodsClickListener carrying the
 * bound position, which calls the listener given to setListener, if one is set.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.GOODS;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class GoodsAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;

	public ArrayList<GOODS> goodslist;

	public GoodsAdapter(ArrayList<GOODS> goodslist, Context context) {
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

		GoodsViewHolder viewHolder = null;
		// With no recycled row, the layout is inflated and all child views are looked up once and
		// cached in the holder.
		if (convertView == null) {
			viewHolder = new GoodsViewHolder();

			convertView = inflater.inflate(R.layout.sk_goods_choose_item, null);
			viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_goods_item);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.promoteImage = (ImageView) convertView.findViewById(R.id.iv_promote);
			viewHolder.accountText = (TextView) convertView.findViewById(R.id.tv_account);
			viewHolder.clicksText = (TextView) convertView.findViewById(R.id.tv_click);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.shortLine = convertView.findViewById(R.id.bottom_short_line);
			viewHolder.longLine = convertView.findViewById(R.id.bottom_long_line);
			viewHolder.checkImage = (ImageView) convertView.findViewById(R.id.iv_goods_check);
			viewHolder.goodsImage = (ImageView) convertView.findViewById(R.id.iv_goods);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GoodsViewHolder) convertView.getTag();
		}
		if (goods.isChecked()) {
			viewHolder.checkImage.setImageResource(R.drawable.sk_goods_cb_checked);
		} else {
			viewHolder.checkImage.setImageResource(R.drawable.sk_goods_cb_unchecked);
		}

		// With 5 goods, position 4 shows the long line and positions 0 to 3 show the short one.
		if (position == goodslist.size() - 1) {
			viewHolder.shortLine.setVisibility(View.GONE);
			viewHolder.longLine.setVisibility(View.VISIBLE);
		} else {
			viewHolder.shortLine.setVisibility(View.VISIBLE);
			viewHolder.longLine.setVisibility(View.GONE);
		}

		// Only the exact string "0" counts as no promotion: the badge is hidden and the shop price
		// is shown. Any other value, null included, shows the badge and the promote price.
		if ("0".equals(goods.getPromote_price())) {
			viewHolder.promoteImage.setVisibility(View.GONE);
			viewHolder.accountText.setText(goods.getShop_price());
		} else {
			viewHolder.promoteImage.setVisibility(View.VISIBLE);
			viewHolder.accountText.setText(goods.getPromote_price());
		}
		viewHolder.nameText.setText(goods.getName());
		viewHolder.clicksText.setText(goods.getClicks());
		String addTime = goods.getTime();
		// Strings longer than 10 characters are cut to their first 11, so a 19-character value
		// becomes 11 characters and an 11-character value is kept whole. Shorter strings pass
		// through unchanged.
		if (addTime.length() > 10) {
			addTime = addTime.substring(0, 11);
		}
		viewHolder.timeText.setText(addTime);
		ImageHelper.getInstance(context).displayImage2(viewHolder.goodsImage, goods.getImg().getThumb());

		// Made per bind so a recycled row reports its current position.
		viewHolder.itemLayout.setOnClickListener(new GoodsClickListener(this, position));

		return convertView;
	}

	GoodsItemListener listener = null;

	public interface GoodsItemListener {
		void onItemClick(View v, int position);
	}

	public void setListener(GoodsItemListener goodsItemListener) {
		listener = goodsItemListener;
	}

	class GoodsViewHolder {

		private LinearLayout itemLayout;
		private TextView nameText;
		private TextView accountText;
		private TextView clicksText;
		private TextView timeText;
		private ImageView checkImage;
		private View shortLine, longLine;
		private ImageView goodsImage;
		private ImageView promoteImage;

	}
}
