/*
 * Shows the checkout's goods in a dialog and reports taps to an optional OrderGoodsInter. The
 * constructor copies each GOODS_LIST into an ORDER_GOODS by way of a JSON object, keeping the
 * results in the public order_goods. It sets the layout, so getmTitle can be used right after
 * construction. The list shows the original goodsList. A row tap passes its position on and then
 * dismisses the dialog.
 */
package com.telnotix.module.shopping;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.base.model.ORDER_GOODS;
import com.telnotix.module.shopping.adapter.BalanceGoodsAdapter;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the goods of the order being checked out, in the rows of the checkout goods list.
 * A tap on a row goes to the OrderGoodsInter.
 */
public class OrderGoodsDialog extends Dialog implements AdapterView.OnItemClickListener {
	/**
	 * Built in the same order as goodsList, but a goods whose conversion throws JSONException is
	 * left out, so positions here can then differ from goodsList.
	 */
	public ArrayList<ORDER_GOODS> order_goods = new ArrayList<ORDER_GOODS>();
	private ArrayList<GOODS_LIST> goodsList;
	private TextView mTitle;
	private OrderGoodsInter orderGoodsInter;

	public OrderGoodsDialog(Context context, ArrayList<GOODS_LIST> goodsList) {
		super(context);
		this.goodsList = goodsList;
		for (GOODS_LIST goods : goodsList) {
			try {
				JSONObject json = new JSONObject();
				// The id is stored as a string by concatenation.
				json.put("goods_id", "" + goods.getGoods_id());
				json.put("name", goods.getGoods_name());
				json.put("goods_number", goods.getGoods_number());
				json.put("attr", goods.getAttr());
				// The goods price is stored under the formated_shop_price key that ORDER_GOODS
				// reads.
				json.put("formated_shop_price", goods.getFormated_goods_price());
				order_goods.add(ORDER_GOODS.fromJson(json));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		setContentView(R.layout.dialog_order_goods);
		mTitle = (TextView) findViewById(R.id.order_goods_title);
		ListView listView = (ListView) findViewById(R.id.order_goods_list);
		// Rows come from goodsList, so the position in onItemClick indexes goodsList, not
		// order_goods.
		listView.setAdapter(new BalanceGoodsAdapter(context, goodsList));
		listView.setOnItemClickListener(this);
	}

	public TextView getmTitle() {
		return mTitle;
	}

	public void setOrderGoodsInter(OrderGoodsInter orderGoodsInter) {
		this.orderGoodsInter = orderGoodsInter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Without a listener the tap only dismisses the dialog.
		if (orderGoodsInter != null) {
			orderGoodsInter.OrderListGoodsOntouch(position);
		}
		dismiss();
	}
}
