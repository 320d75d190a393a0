/*
 * Lists USERRANK objects by name, with a checkbox image drawn from each rank's checked flag. The
 * adapter only displays that flag; code that changes it must call notifyDataSetChanged for the
 * rows to update.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.USERRANK;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 会员等级列表的adapter: one row per rank, with a check mark for the ranks picked.
 */
public class RankListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	public ArrayList<USERRANK> ranks;

	public RankListAdapter(Context context, ArrayList<USERRANK> ranks) {
		super();
		this.ranks = ranks;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return ranks.size();
	}

	@Override
	public Object getItem(int position) {
		return ranks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sk_rank_list_item, parent, false);
		}
		// Both the checked and the unchecked image are set explicitly, so a recycled row never
		// keeps the previous rank's mark.
		USERRANK rank = ranks.get(position);
		((TextView) convertView.findViewById(R.id.tv_rank_name)).setText(rank.getRank_name());
		((ImageView) convertView.findViewById(R.id.iv_rank_check)).setImageResource(
				rank.isChecked() ? R.drawable.sk_goods_cb_checked : R.drawable.sk_goods_cb_unchecked);
		return convertView;
	}
}
