/*
 * Backs a brand list grouped by initial. Each row shows the brand name, a check icon when the
 * brand is checked, and a letter header on the first row of each group. Every row gets its letter
 * from getPinyin through getSectionLetter and compares it with its neighbours, so brands must
 * already be ordered by initial. buildSectionIndex fills sectionIndex and sections from the same
 * comparison, so it must run before either field is read and again after brands changes.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.Brand;
import com.meltarix.android.fydj.R;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class BrandLetterListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	public List<Brand> brands;
	public HashMap<String,Integer> sectionIndex;
	public String[] sections;
	
	public BrandLetterListAdapter(Context context, List<Brand> brands){
		inflater = LayoutInflater.from(context);
		this.brands = brands;
	}
	
	@Override
	public int getCount() {
		return brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	final int viewTypeCount = 3;
	
	@Override
	public int getViewTypeCount() {
		// 三个不同的item
		return viewTypeCount;
	}
	
	//建立首字母到其第一个条目位置的索引
	public void buildSectionIndex() {
		sectionIndex = new HashMap<String, Integer>();
		// Sized to the whole list, and only the first index of each letter group gets its letter;
		// every other slot stays null. Letters A, A, B give sections [A, null, B] and sectionIndex
		// {A=0, B=2}.
		sections = new String[brands.size()];
		for (int i = 0; i < brands.size(); i++) {
			String currentStr = getSectionLetter(brands.get(i).getPinyin());
			// Row 0 always starts a section, because the " " sentinel never equals a result of
			// getSectionLetter, which returns only "#", "&" or an uppercase letter.
			String previewStr = (i - 1) >= 0 ? getSectionLetter(brands.get(i-1).getPinyin()) : " ";
			if (!previewStr.equals(currentStr)) {				
				String name = getSectionLetter(brands.get(i).getPinyin());
				// If a letter reappears in a later group that is not adjacent, this put overwrites
				// its earlier index.
				sectionIndex.put(name, i);
				sections[i] = name;
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BrandLetterViewHolder holder;
		
		// Child views are looked up once per inflated row and kept in the tag, so recycled rows
		// reuse the holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sk_brands_letter_list_item, null);
			holder = new BrandLetterViewHolder();
			holder.alphaView = (TextView)convertView.findViewById(R.id.alpha);
			holder.nameView = (TextView)convertView.findViewById(R.id.name);
			holder.itemTopView = convertView.findViewById(R.id.item_top);
			holder.bottomShortLineView = convertView.findViewById(R.id.bottom_short_line);	//短线
			holder.bottomLongLineView = convertView.findViewById(R.id.bottom_long_line);	//长线
			holder.clickIconView = (ImageView) convertView.findViewById(R.id.iv_brand_click);
			convertView.setTag(holder);
		}else{
			holder = (BrandLetterViewHolder)convertView.getTag();
		}
		
		/* 根据选中状态显示或隐藏图标 */
		if(brands.get(position).isChecked()){
			holder.clickIconView.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE keeps the icon's space, so names line up on checked and unchecked rows
			// alike.
			holder.clickIconView.setVisibility(View.INVISIBLE);
		}
		
		String name = brands.get(position).getName();
		holder.nameView.setText(name);
		
		String currentStr = getSectionLetter(brands.get(position).getPinyin() );		//获取当前首字母
		String previewStr = (position - 1) >= 0 ? getSectionLetter(brands.get(position - 1).getPinyin()) : " ";		//获取前一个首字母
		String nextStr = (position + 1) <= brands.size() - 1 ? getSectionLetter(brands.get(position + 1).getPinyin())  : " ";		//获取后一个首字母
		
		// A header shows only where the letter differs from the previous row's. Both branches set
		// visibility because a recycled row keeps its old state.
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
	 * Null or blank input gives "#", and exactly "-" (untrimmed) gives "&". Otherwise the first
	 * non-space character is tested, giving the letter in uppercase if it is in A-Z or a-z and "#"
	 * if not. For example, " bmw" gives "B" and "3m" gives "#".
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
	
	private class BrandLetterViewHolder{
		TextView alphaView;
		TextView nameView;
		View itemTopView;
		View bottomShortLineView;
		View bottomLongLineView;
		ImageView clickIconView;
	}
}
