/*
 * Feeds the category selection list, where each row shows a category name, an optional parent path
 * and a delete control, with a right-hand part sized to a width given by the caller. getView
 * reuses rows through a ViewHolder and draws separators by position. It gives both the delete
 * layout and the delete icon a fresh listener that carries the row position and calls back into
 * the CategoryItemClickListener set through setOnItemClickListener, so the host decides what a
 * delete click does.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 类目选择adapter
 */
public class CategorySelectAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	public ArrayList<CATEGORY> categories;
	
	// 右侧item的宽度
	private int itemWidth = 0;
	
	/**
	 * Package-private so the delete listener classes in this package can read it at click time;
	 * null until setOnItemClickListener is called.
	 */
	CategoryItemClickListener itemClickListener = null;
	
	public CategorySelectAdapter(Context context,
			ArrayList<CATEGORY> categories,int itemWidth) {
		super();
		this.context = context;
		this.categories = categories;
		this.itemWidth = itemWidth;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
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
		CATEGORY category = categories.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.sk_select_category_item, parent,false);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.parentNameText = (TextView) convertView.findViewById(R.id.parent_name);
			
			holder.itemLeft = (LinearLayout) convertView.findViewById(R.id.item_left);
			holder.itemRight = (LinearLayout) convertView.findViewById(R.id.item_right);
			
			holder.deleteImage = (ImageView)convertView.findViewById(R.id.iv_category_del);
			holder.deleteLayout = (LinearLayout)convertView.findViewById(R.id.ll_category_delete);
			
			holder.bottomShortLine = convertView.findViewById(R.id.bottom_short_line);
			holder.bottomLongLine = convertView.findViewById(R.id.bottom_long_line);
			
			holder.topLine = convertView.findViewById(R.id.top_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Both branches set visibility because a recycled row may carry the state of another
		// position; only the first row shows the top line.
		if (position == 0) {
			holder.topLine.setVisibility(View.VISIBLE);
		} else {
			holder.topLine.setVisibility(View.GONE);
		}
		
		//设置底部长线or短线
		if (position == categories.size() - 1) {
			// For three categories, position 2 gets the long bottom line and positions 0 and 1 get
			// the short one.
			holder.bottomLongLine.setVisibility(View.VISIBLE);
			holder.bottomShortLine.setVisibility(View.GONE);
		}else {
			holder.bottomShortLine.setVisibility(View.VISIBLE);
			holder.bottomLongLine.setVisibility(View.GONE);
		}
		// New LayoutParams are built on each bind, so the left part fills the row and the right
		// part takes exactly itemWidth, whatever the recycled row held before.
		LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
		holder.itemLeft.setLayoutParams(leftParams);
		
		LinearLayout.LayoutParams rightParams= new LinearLayout.LayoutParams(this.itemWidth ,LinearLayout.LayoutParams.MATCH_PARENT);
	
		holder.itemRight.setLayoutParams(rightParams);
		holder.nameText.setText(category.getCat_name());
		// TextUtils.isEmpty treats null and an empty string alike, and in both cases the parent
		// line is hidden and its old text cleared.
		if (TextUtils.isEmpty(category.getAll_parent())) {
			holder.parentNameText.setVisibility(View.GONE);
			holder.parentNameText.setText("");
		}else {
			holder.parentNameText.setVisibility(View.VISIBLE);
			holder.parentNameText.setText(category.getAll_parent());
		}

		// Listeners are replaced on every bind because a recycled row now stands for a different
		// position. Both targets report the same position, and the callback receives the clicked
		// view.
		holder.deleteLayout.setOnClickListener(new CategoryDeleteClickListener(this, position));
		holder.deleteImage.setOnClickListener(new CategoryIconDeleteListener(this, position));
		
		return convertView;
	}
	
	public interface CategoryItemClickListener
    {
        public void onItemClick(View view, int position);
    }
	
	// 设置监听
	public void setOnItemClickListener(CategoryItemClickListener listener)
	{
		this.itemClickListener = listener;
	}
	
	class ViewHolder {
		private LinearLayout itemLeft;
		private LinearLayout itemRight;
		
		private TextView nameText;
		private TextView parentNameText;
		
		private ImageView deleteImage;
		private LinearLayout deleteLayout;
		
		private View bottomShortLine;
		private View bottomLongLine;
		private View topLine;
	}
}
