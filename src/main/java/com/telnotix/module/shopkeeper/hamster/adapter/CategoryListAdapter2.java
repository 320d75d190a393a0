/*
 * Backs a category list grouped by initial. Each row shows the category name, its parent path when
 * it has one, a check icon when the category is chosen, and a letter header on the first row of
 * each group. Letters come from getPinyin through getSectionLetter, and each row is compared with
 * its neighbours, so categories must already be ordered by initial. buildSectionIndex fills
 * sectionIndex and sections from the same comparison; call it before reading either field and
 * again after categories changes.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.meltarix.android.fydj.R;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class CategoryListAdapter2 extends BaseAdapter {

	private LayoutInflater inflater;
	public List<CATEGORY> categories;
	public HashMap<String,Integer> sectionIndex;
	public String[] sections;
	
	public CategoryListAdapter2(Context context, List<CATEGORY> categories){
		inflater = LayoutInflater.from(context);
		this.categories = categories;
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
		return position;
	}

	//建立首字母到其第一个条目位置的索引
	public void buildSectionIndex() {
		sectionIndex = new HashMap<String, Integer>();
		// Only the first index of each letter group gets its letter, and other slots stay null.
		// Letters B, C, C give sections [B, C, null] and sectionIndex {B=0, C=1}.
		sections = new String[categories.size()];
		for (int i = 0; i < categories.size(); i++) {
			String currentStr = getSectionLetter(categories.get(i).getPinyin());
			// The " " sentinel never matches a real letter, so index 0 always opens a section.
			String previewStr = (i - 1) >= 0 ? getSectionLetter(categories.get(i-1).getPinyin()) : " ";
			if (!previewStr.equals(currentStr)) {				
				String name = getSectionLetter(categories.get(i).getPinyin());
				// A letter that returns in a later, separate group replaces its earlier index
				// here.
				sectionIndex.put(name, i);
				sections[i] = name;
			}
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		
		// Views are found once per inflated row and held in the tag, so each later bind reuses
		// them.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sk_category_letter_list_item, null);
			holder = new CategoryViewHolder();
			holder.alphaView = (TextView)convertView.findViewById(R.id.alpha);
			holder.nameView = (TextView)convertView.findViewById(R.id.name);
			holder.parentNameView = (TextView)convertView.findViewById(R.id.parent_name);
			holder.itemTopView = convertView.findViewById(R.id.item_top);
			holder.bottomShortLineView = convertView.findViewById(R.id.bottom_short_line);	//短线
			holder.bottomLongLineView = convertView.findViewById(R.id.bottom_long_line);	//长线
			holder.clickIconView = (ImageView) convertView.findViewById(R.id.iv_category_click);
			convertView.setTag(holder);
		}else{
			holder = (CategoryViewHolder)convertView.getTag();
		}
		
		/* 根据选中状态显示或隐藏图标 */
		if(categories.get(position).isChoose()){
			holder.clickIconView.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the icon's space, so rows do not shift when the
			// choice changes.
			holder.clickIconView.setVisibility(View.INVISIBLE);
		}
		
		String name = categories.get(position).getCat_name();
		holder.nameView.setText(name);
		
		// TextUtils.isEmpty covers both null and "". The text is cleared as well as hidden so a
		// recycled row does not keep another category's parent path.
		if(TextUtils.isEmpty(categories.get(position).getAll_parent()) ){
			holder.parentNameView.setVisibility(View.GONE);
			holder.parentNameView.setText("");
		}else{
			holder.parentNameView.setVisibility(View.VISIBLE);
			holder.parentNameView.setText(categories.get(position).getAll_parent());
		}
		
		String currentStr = getSectionLetter(categories.get(position).getPinyin() );		//获取当前首字母
		String previewStr = (position - 1) >= 0 ? getSectionLetter(categories.get(position - 1).getPinyin()) : " ";		//获取前一个首字母
		String nextStr = (position + 1) <= categories.size() - 1 ? getSectionLetter(categories.get(position + 1).getPinyin())  : " ";		//获取后一个首字母
		
		// A header shows only when this row's letter differs from the previous row's. Both
		// branches set visibility because recycled rows carry their old state.
		if (!previewStr.equals(currentStr)) {
			holder.alphaView.setVisibility(View.VISIBLE);
			holder.alphaView.setText(currentStr);
			holder.itemTopView.setVisibility(View.VISIBLE);
		} else {
			holder.alphaView.setVisibility(View.GONE);
			holder.itemTopView.setVisibility(View.GONE);
		}
		
		//长短线
		if(!nextStr.equals(currentStr)){
			holder.bottomLongLineView.setVisibility(View.VISIBLE);
			holder.bottomShortLineView.setVisibility(View.GONE);
		}else{
			holder.bottomLongLineView.setVisibility(View.GONE);
			holder.bottomShortLineView.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	
	/**
	 * Null or blank input gives "#", and exactly "-" before trimming gives "&". Otherwise the
	 * first non-space character is uppercased if it is an ASCII letter, or "#" if not. For
	 * example, " car" gives "C".
	 */
	private String getSectionLetter(String str) {
		String letter = "#";
		if(null == str){
			letter = "#";
			return letter;
		}
		if(str.equals("-")){
			letter = "&";
			return letter;
		}  
		if(str.trim().length() == 0){
			letter = "#";
			return letter;
		}
		char c = str.trim().substring(0, 1).charAt(0); 
		//正则表达式匹配，匹配则为字母，否则为#
		Pattern pattern = Pattern.compile("^[A-Za-z]+$");
		if (pattern.matcher(c + "").matches()) {
			letter = c + "";
			letter = letter.toUpperCase();		//转为大写
		}
		return letter;
	}
	
	private class CategoryViewHolder{
		TextView alphaView;
		TextView nameView;
		TextView parentNameView;
		View itemTopView;
		View bottomShortLineView;
		View bottomLongLineView;
		ImageView clickIconView;
	}
}
