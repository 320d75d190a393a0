/*
 * Shows payment methods by name, one row per PAYMENT. Each bind attaches a PaymentClickListener
 * that reports the position to the package-visible listener and then refreshes the list. The last
 * row ends with a long line and every other row with a short line.
 */
package com.telnotix.module.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.PAYMENT;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 支付界面的adapter
 *
 */
public class PaymentAdapter extends BaseAdapter {
	/** 上下文实例 */
	private Context context;
	/** 支付方式列表 */
	public ArrayList<PAYMENT> payments = new ArrayList<PAYMENT>();
	/** item点击事件监听器 */
	PaymentSelectListener listener = null;

	/**
	 * 构造函数初始化
	 * 
	 * @param context 上下文
	 * @param payments 支付方式列表
	 */
	public PaymentAdapter(Context context, ArrayList<PAYMENT> payments) {
		// The field is set to the caller's list reference, replacing the empty default list.
		super();
		this.context = context;
		this.payments = payments;
	}

	@Override
	public int getCount() {
		return payments.size();
	}

	@Override
	public Object getItem(int position) {
		return payments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PaymentViewHolder viewHolder;
		// Rows are inflated and looked up only when no recycled view is given; otherwise the
		// tagged holder is reused.
		if (convertView == null) {
			viewHolder = new PaymentViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.choose_changepay_item, null);
			viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.pay_item);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.pay_text);
			viewHolder.shortLine = convertView.findViewById(R.id.shortline);
			viewHolder.longLine = convertView.findViewById(R.id.longline);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PaymentViewHolder) convertView.getTag();
		}
		/** 一个payment对象即为一个支付方式 */
		PAYMENT payment = payments.get(position);
		viewHolder.nameText.setText(payment.getPay_name());
		// A new listener is bound on each call so a recycled row reports its current position.
		viewHolder.itemLayout.setOnClickListener(new PaymentClickListener(this, position));
		// For example, with 3 payments, positions 0 and 1 show the short line and position 2 shows
		// the long line.
		if (position < payments.size() - 1) {
			viewHolder.longLine.setVisibility(View.GONE);
			viewHolder.shortLine.setVisibility(View.VISIBLE);
		} else {
			viewHolder.longLine.setVisibility(View.VISIBLE);
			viewHolder.shortLine.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * item点击事件监听器的接口
	 * 
	 */
	public interface PaymentSelectListener {
		/**
		 * position is the row index into payments.
		 */
		void onSelect(View view, int position);
	}

	/**
	 * With null, a tap only refreshes the list.
	 */
	public void setListener(PaymentSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * ViewHolder对象
	 * 
	 */
	class PaymentViewHolder {
		LinearLayout itemLayout;
		TextView nameText;
		View shortLine;
		View longLine;
	}
}
