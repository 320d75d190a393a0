/*
 * Lists the home data's group-buy goods in a full-screen list. onCreate builds a HomeRequest,
 * binds an adapter that reads homeRequest.groupBuyGoods directly, and starts loading home data.
 * When the home/data response arrives, onResult refreshes the list. Tapping a row starts
 * GoodsDetailActivity with that goods' ids.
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
import com.telnotix.base.model.GroupBuyGoods;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.HomeRequest;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

/**
 * The home page's group-buy goods as a full list, read from home/data. A row opens its goods
 * detail with the group-buy object id and route type.
 */
public class GroupBuyListActivity extends BaseActivity implements AddressResultListener {

	HomeRequest homeRequest;
	ListView goodsListView;
	/**
	 * Created with the activity but only queried after setAdapter, by which time homeRequest is
	 * assigned; moving setAdapter above the HomeRequest creation would make getCount dereference a
	 * null homeRequest.
	 */
	BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return homeRequest.groupBuyGoods.size();
		}

		@Override
		public Object getItem(int position) {
			return homeRequest.groupBuyGoods.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are reused when the list passes a convertView; every field is set on each call
			// so a reused row shows the current goods.
			if (convertView == null) {
				convertView = LayoutInflater.from(GroupBuyListActivity.this).inflate(R.layout.other_goods_item, null);
			}
			GroupBuyGoods goods = homeRequest.groupBuyGoods.get(position);
			((TextView) convertView.findViewById(R.id.other_goods_name)).setText(goods.getGoodsName());
			((TextView) convertView.findViewById(R.id.other_goods_price)).setText(goods.getPrice());
			ImageLoader2.getInstance(GroupBuyListActivity.this).displayImage((ImageView) convertView.findViewById(R.id.other_goods_image), goods.getImg().getThumb());
			return convertView;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_other_goods_list);
		((TextView) findViewById(R.id.other_goods_title)).setText(R.string.browse_group_buy);
		findViewById(R.id.other_goods_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		homeRequest = new HomeRequest(this);
		homeRequest.addResponseListener(this);
		goodsListView = (ListView) findViewById(R.id.other_goods_list);
		goodsListView.setAdapter(adapter);
		goodsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads the same list as the adapter, so the position maps to the row that was
				// tapped.
				GroupBuyGoods goods = homeRequest.groupBuyGoods.get(position);
				Intent intent = new Intent(GroupBuyListActivity.this, GoodsDetailActivity.class);
				// goods_id is the extra GoodsDetailActivity reads in onCreate; object_id and
				// rec_type travel with it to the detail page.
				intent.putExtra("goods_id", goods.getGoodsId());
				intent.putExtra("object_id", goods.getObjectId());
				intent.putExtra("rec_type", goods.getRecType());
				startActivity(intent);
			}
		});
		homeRequest.loadHomeData(true);
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		// Any home/data response refreshes the list, whatever its status, since the adapter reads
		// the request's list directly.
		if ("home/data".equals(url)) {
			adapter.notifyDataSetChanged();
		}
	}
}
