/*
 * Shows either the home data's promoted goods or its new goods in a full-screen list, chosen by
 * the type extra. The adapter reads homeRequest.promoteGoods when type is "promotion" and
 * homeRequest.newGoods otherwise, so the count, the item, the row binding and the click all branch
 * on the same test. onCreate starts the home data request, and onResult refreshes the list when
 * home/data answers. A row opens GoodsDetailActivity with its goods id.
 */
package com.telnotix.module.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.GoodsItem;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.HomeRequest;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

/**
 * The home page's new goods (type "new") or promoted goods (type "promotion") as a full list,
 * read from home/data. A row opens its goods detail.
 */
public class OtherGoodsListActivity extends BaseActivity implements AddressResultListener {

	HomeRequest homeRequest;
	ListView goodsListView;
	/**
	 * Null or any value other than "promotion" selects the new goods list.
	 */
	String type;
	OtherGoodsAdapter adapter = new OtherGoodsAdapter();

	class OtherGoodsAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Both lists come from the same HomeRequest; this type test must match the one in
			// getView and onItemClick, or positions would index a different list.
			return "promotion".equals(type) ? homeRequest.promoteGoods.size() : homeRequest.newGoods.size();
		}

		@Override
		public Object getItem(int position) {
			return "promotion".equals(type) ? homeRequest.promoteGoods.get(position) : homeRequest.newGoods.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(OtherGoodsListActivity.this).inflate(R.layout.other_goods_item, null);
			}
			TextView name = (TextView) convertView.findViewById(R.id.other_goods_name);
			TextView price = (TextView) convertView.findViewById(R.id.other_goods_price);
			ImageView image = (ImageView) convertView.findViewById(R.id.other_goods_image);
			// Promoted goods show their promote price and photo, new goods their shop price and
			// image, with the name in both cases.
			if ("promotion".equals(type)) {
				GoodsItem goods = homeRequest.promoteGoods.get(position);
				name.setText(goods.getName());
				price.setText(goods.getPromotePrice());
				ImageLoader2.getInstance(OtherGoodsListActivity.this).displayImage(image, goods.getPhoto().getThumb());
			} else {
				SIMPLEGOODS goods = homeRequest.newGoods.get(position);
				name.setText(goods.getName());
				price.setText(goods.getShop_price());
				ImageLoader2.getInstance(OtherGoodsListActivity.this).displayImage(image, goods.getImg().getThumb());
			}
			return convertView;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_other_goods_list);
		type = getIntent().getStringExtra("type");
		((TextView) findViewById(R.id.other_goods_title)).setText("promotion".equals(type) ? R.string.browse_promoted_goods : R.string.browse_new_goods);
		findViewById(R.id.other_goods_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Created before setAdapter because the adapter's getCount reads homeRequest.
		homeRequest = new HomeRequest(this);
		homeRequest.addResponseListener(this);
		goodsListView = (ListView) findViewById(R.id.other_goods_list);
		goodsListView.setAdapter(adapter);
		goodsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(OtherGoodsListActivity.this, GoodsDetailActivity.class);
				if ("promotion".equals(type)) {
					// The id is joined to an empty string so the extra is a String, which
					// GoodsDetailActivity reads with getStringExtra.
					intent.putExtra("goods_id", "" + homeRequest.promoteGoods.get(position).getItemId());
				} else {
					intent.putExtra("goods_id", "" + homeRequest.newGoods.get(position).getId());
				}
				startActivity(intent);
			}
		});
		homeRequest.loadHomeData(true);
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		// Any home/data response refreshes the list; the adapter picks up whatever the request now
		// holds.
		if ("home/data".equals(url)) {
			adapter.notifyDataSetChanged();
		}
	}
}
