/*
 * Lists recently browsed goods, one row per BrowseItem in list order. Each bind fills the name,
 * prices, saving row, dividers and thumbnail from the item at that position. It also attaches a
 * GoodsClickListener, which reads the public goods list and the context back from this adapter to
 * open the detail screen.
 */
package com.telnotix.module.other.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.BrowseItem;
import com.telnotix.expand.common.AutoReturnView;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.telnotix.utils.TextBinder;
import com.meltarix.android.fydj.R;

import java.util.List;

public class LastBrowseAdapter extends BaseAdapter{
	/**
	 * Package-private so GoodsClickListener can start activities from it. It must be an Activity,
	 * because that listener casts it to set the transition.
	 */
	Context context;
	/**
	 * GoodsClickListener reads this list when a row is clicked, so the click indexes whatever list
	 * is held here at that moment.
	 */
	public List<BrowseItem> goods;
	private LayoutInflater inflater;
	private Bitmap defaultBitmap = null;

	public LastBrowseAdapter(Context context, List<BrowseItem> goods) {
		this.context = context;
		this.goods = goods;
		inflater = LayoutInflater.from(context);
	}




	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LastBrowseViewHolder holder = null;
		if (convertView == null) {
			holder = new LastBrowseViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.lastbrowse_item, null);
			holder.thumb = (ImageView) convertView.findViewById(R.id.goodlist_img);  //缩略图
			holder.nameView = (AutoReturnView) convertView.findViewById(R.id.goodlist_goodname);  //商品名称
			holder.shopPriceView = (TextView) convertView.findViewById(R.id.goodlist_shop_price);  //商品原价格
			holder.promotePriceView = (TextView) convertView.findViewById(R.id.goodlist_promote_price); //商品促销价格
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.goodlist_item);
			holder.savingView = (TextView) convertView.findViewById(R.id.tv_saving);  //立省
			holder.manageModeView = (TextView) convertView.findViewById(R.id.tv_shop_manage_mode);
			holder.mbLayout = (LinearLayout) convertView.findViewById(R.id.ll_goodlist_mb);
			// The strike-through flag is set once per inflated row and stays on through recycling,
			// so this price view is always drawn struck out.
			holder.promotePriceView.getPaint().setAntiAlias(true);
			holder.promotePriceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG
					| Paint.STRIKE_THRU_TEXT_FLAG);
			holder.topLine = convertView.findViewById(R.id.goodlist_top_line);
			holder.marginLine = convertView.findViewById(R.id.goodlist_buttom_margin_line);
			holder.bottomLine = convertView.findViewById(R.id.goodlist_buttom_line);
			convertView.setTag(holder);
		} else {
			
			holder = (LastBrowseViewHolder) convertView.getTag();
		}
		//如果是自营  则显示自营标签并在名称前留出空位
		if (goods.get(position).getManageMode().equals("self")) {
			holder.manageModeView.setVisibility(View.VISIBLE);
			// The three full-width spaces are what reserve that room. Any manage mode other than
			// exactly "self" hides the label and shows the bare name.
			holder.nameView.setContent("　　　" + goods.get(position).getGoodsName());
		} else {
			holder.manageModeView.setVisibility(View.GONE);
			holder.nameView.setContent(goods.get(position).getGoodsName());
		}
					
		// TextBinder fills both price views from the item.
		TextBinder.bindGoodsPriceInfo(holder.shopPriceView, holder.promotePriceView, goods.get(position));
		// Only items whose goods type is MOBILEBUY_GOODS show the saving row. Its visibility is
		// reset on every bind so a recycled row does not keep the previous item's state.
		if ("MOBILEBUY_GOODS".equals(goods.get(position).getGoodsType())) {
			holder.mbLayout.setVisibility(View.VISIBLE);
			holder.savingView.setText(goods.get(position).getSaving());
		} else {
			holder.mbLayout.setVisibility(View.GONE);
		}
		
		// The first row gets the top divider, and the last row swaps the margin line for a full
		// bottom line. With 3 items, rows 0 and 1 show margin lines and row 2 shows the bottom
		// line.
		if (position == 0) {
			holder.topLine.setVisibility(View.VISIBLE);
		} else {
			holder.topLine.setVisibility(View.GONE);
		}
		
		if (position == goods.size() - 1) {
			holder.marginLine.setVisibility(View.GONE);
			holder.bottomLine.setVisibility(View.VISIBLE);
		} else {
			holder.marginLine.setVisibility(View.VISIBLE);
			holder.bottomLine.setVisibility(View.GONE);
		}
		
		// A new listener on each bind ties the click to the position this view now shows.
		holder.itemLayout.setOnClickListener(new GoodsClickListener(LastBrowseAdapter.this, position));
		
		// The thumbnail is requested on every bind, so a recycled row gets the image of its new
		// item.
		ImageHelper.getInstance(context).displayImage2(holder.thumb, goods.get(position).getProduct().getThumb());
		
		return convertView;
	}
	
	/**
	 * Caches one inflated row's child views and is stored as that row's tag.
	 */
	class LastBrowseViewHolder {
		private ImageView thumb;     //缩略图
		private AutoReturnView nameView;   //商品名称
		private TextView shopPriceView;     //原价
		private TextView manageModeView;   //自营
		private TextView promotePriceView;  //促销价
		private LinearLayout itemLayout;
		private TextView savingView;  //立省
		private LinearLayout mbLayout;  //立省整行布局
		private View topLine;
		public View marginLine, bottomLine;
	}
}
