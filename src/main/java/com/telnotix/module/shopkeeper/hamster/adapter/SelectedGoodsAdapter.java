/*
 * Lists the goods already chosen as rows of name and image. getView recycles rows through a
 * ViewHolder that is filled only when a row is inflated. On every call it rebinds the name and
 * loads the goods image address through the image helper. No separators, widths or click handlers
 * are set.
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

/**
 * 已选商品的adapter
 */
public class SelectedGoodsAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	public ArrayList<GOODS> goods;
	
	// 右侧item的宽度
	private int itemWidth = 0;
	
	
	
	public SelectedGoodsAdapter(Context context,
			ArrayList<GOODS> goods) {
		super();
		this.context = context;
		this.goods = goods;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return  position;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.sk_selected_goods_item, parent,false);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.itemLeft = (LinearLayout) convertView.findViewById(R.id.item_left);
			holder.goodsImage = (ImageView)convertView.findViewById(R.id.iv_goods);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		
		GOODS goodsItem = goods.get(position);

		holder.nameText.setText(goodsItem.getName());
		
		// The image is requested on each bind, so a recycled row switches to this item's picture.
		ImageHelper.getInstance(context).displayImage2(holder.goodsImage, goodsItem.getImage());
		
		return convertView;
	}
	
	class ViewHolder {
		private LinearLayout itemLeft;
		private TextView nameText;
		private ImageView goodsImage;
	}	
}
