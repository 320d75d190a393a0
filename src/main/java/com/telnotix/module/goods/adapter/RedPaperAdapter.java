/*
 * Binds coupons into rows with amount, name, validity period and a receive button. The button is
 * enabled only while the coupon's received flag is 0. A click passes the row position and the
 * coupon's bonus id, as a String, to the listener set through setOnReceiveListener.
 */
package com.telnotix.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.base.model.COUPON;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * Coupons of the goods detail page; "receive" hands the coupon's bonus type id to the listener.
 */
public class RedPaperAdapter extends BaseAdapter {

	public interface OnReceiveListener {
		void onReceive(int position, String bonusTypeId);
	}

	private final Context context;
	/**
	 * Public and nullable; a null list counts as empty in getCount.
	 */
	public ArrayList<COUPON> coupons;
	private OnReceiveListener receiveListener;

	public RedPaperAdapter(Context context, ArrayList<COUPON> coupons) {
		this.context = context;
		this.coupons = coupons;
	}

	public void setOnReceiveListener(OnReceiveListener receiveListener) {
		this.receiveListener = receiveListener;
	}

	@Override
	public int getCount() {
		return coupons == null ? 0 : coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.goodsdetail_redpaper_item, null);
		}
		// Final so the click listener below captures the coupon of this bind.
		final COUPON coupon = coupons.get(position);
		((TextView) convertView.findViewById(R.id.redpaper_amount)).setText(coupon.getFormatted_bonus_amount());
		((TextView) convertView.findViewById(R.id.redpaper_name)).setText(coupon.getBonus_name());
		((TextView) convertView.findViewById(R.id.redpaper_time)).setText(coupon.getFormatted_start_date() + "-" + coupon.getFormatted_end_date());
		TextView receive = (TextView) convertView.findViewById(R.id.redpaper_receive);
		// Any non-zero flag shows the received text and disables the button.
		if (coupon.getReceived_coupon() == 0) {
			receive.setText(R.string.redpaper_receive);
			receive.setEnabled(true);
		} else {
			receive.setText(R.string.redpaper_received);
			receive.setEnabled(false);
		}
		// A new listener is set on each bind, so a recycled row never reports the coupon it showed
		// before.
		receive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks before a listener is set are ignored.
				if (receiveListener != null) {
					receiveListener.onReceive(position, "" + coupon.getBonus_id());
				}
			}
		});
		return convertView;
	}
}
