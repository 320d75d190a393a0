/*
 * Shows shipment records, each with its number, send time, total goods count and a nested list of
 * its goods. Every bind builds a new OrderGoodsAdapter2 for the nested list, refreshes
 * deliveriesCopy from deliveries, and attaches a DeliveryClickListener that reorders that copy and
 * opens the shipment ticket screen.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.expand.common.MyListView;
import com.telnotix.module.shopkeeper.hamster.model.DELIVERY;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 物流单列表适配器
 */
public class DeliveryListAdapter extends BaseAdapter {

	/**
	 * Used both for inflating rows and by DeliveryClickListener to start the next Activity.
	 */
	Context context;
	public ArrayList<DELIVERY> deliveries;
	private LayoutInflater inflater;
	private OrderGoodsAdapter2 goodsAdapter;
	/**
	 * Shared with DeliveryClickListener, which mutates it. It holds whatever getView last copied
	 * from deliveries.
	 */
	public ArrayList<DELIVERY> deliveriesCopy;
	/**
	 * Kept as a field, so it always points at the holder of the row bound most recently.
	 */
	DeliveryViewHolder holder;
	
	public DeliveryListAdapter(Context context, ArrayList<DELIVERY> deliveries){
		this.context = context;
		this.deliveries = deliveries;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return deliveries.size();
	}

	@Override
	public Object getItem(int position) {
		return deliveries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final DELIVERY delivery = deliveries.get(position);
		
		if(convertView == null) {
			holder = new DeliveryViewHolder();
			convertView = inflater.inflate(R.layout.sk_deliveries_item, null);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_delivery_item);
			holder.deliverySnView = (TextView)convertView.findViewById(R.id.tv_delivery_sn);
			holder.deliveryTimeView = (TextView)convertView.findViewById(R.id.tv_delivery_time);
			holder.goodsNumView = (TextView)convertView.findViewById(R.id.tv_delivery_goods_num);
			holder.goodsListView = (MyListView)convertView.findViewById(R.id.delivery_goods_listview);
			holder.bottomLongLineView = convertView.findViewById(R.id.bottom_long_line);	//长线
			convertView.setTag(holder);
		} else {
			holder = (DeliveryViewHolder) convertView.getTag();
		}
		
		/* 只有最后一项显示底部长线 */
		if(position == deliveries.size() - 1){
			holder.bottomLongLineView.setVisibility(View.VISIBLE);
		} else {
			holder.bottomLongLineView.setVisibility(View.GONE);
		}
		
		holder.deliverySnView.setText(delivery.getDelivery_sn());
		holder.deliveryTimeView.setText(delivery.getSend_time());
		
		/* 计算商品数量*/
		int num = 0;
		for(int i=0;i<delivery.getGoods_items().size();i++){
			num += delivery.getGoods_items().get(i).getSend_number();
		}
		holder.goodsNumView.setText(num + "件");
		
		// A new goods adapter is set on every bind, so the nested list always reflects this
		// delivery's goods.
		goodsAdapter = new OrderGoodsAdapter2(context, delivery.getGoods_items());
		holder.goodsListView.setAdapter(goodsAdapter);
		
		/* 调整物流单顺序的话，发生拷贝 */
		deliveriesCopy = new ArrayList<>();
		deliveriesCopy.addAll(deliveries);
		
		// A new listener is attached on each bind so a recycled row carries the delivery it now
		// shows.
		holder.itemLayout.setOnClickListener(new DeliveryClickListener(DeliveryListAdapter.this,delivery));
		
		return convertView;
	}

	class DeliveryViewHolder{
		private LinearLayout itemLayout;
		private TextView deliverySnView;
		private TextView deliveryTimeView;
		private TextView goodsNumView;
		private MyListView goodsListView;
		private View bottomLongLineView;
	}
}
