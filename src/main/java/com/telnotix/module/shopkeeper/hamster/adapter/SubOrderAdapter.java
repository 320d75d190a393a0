/*
 * Lists the sub-orders of an order; each row shows a numbered header with the sub-order state
 * above a nested goods list. Every bind builds a new GoodsAdapter3 over that sub-order's goods and
 * sets it on the row's MyListView. It also attaches a handler that opens the order detail screen
 * with the sub-order id and the orderType given to the constructor.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.expand.common.MyListView;
import com.telnotix.module.shopkeeper.hamster.model.SubOrder;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 子订单列表
 */
public class SubOrderAdapter extends BaseAdapter {
    Context context;
    public ArrayList<SubOrder> subOrders;
    /**
     * Holds only the goods adapter of the most recently bound row, because each getView overwrites
     * it.
     */
    private GoodsAdapter3 goodsAdapter;
    /**
     * Read by SubOrderClickListener and passed on as the detail screen's type extra.
     */
    int orderType;

    public SubOrderAdapter(Context context, ArrayList<SubOrder> subOrders, int orderType) {
        super();
        this.context = context;
        this.subOrders = subOrders;
        this.orderType = orderType;
    }

    @Override
    public int getCount() {
        return subOrders.size();
    }

    @Override
    public Object getItem(int position) {
        return subOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();

            view = LayoutInflater.from(context).inflate(R.layout.sk_suborder_item, null);
            holder.state = (TextView) view.findViewById(R.id.tv_order_state);
            holder.goodsList = (MyListView) view.findViewById(R.id.item_listView);
            holder.stateLayout = (LinearLayout) view.findViewById(R.id.ll_order_state);

            // Called once, when the row is created, because the holder and its list view are
            // reused afterwards.
            holder.goodsList.setTouchable(false);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final SubOrder subOrder = subOrders.get(position);
        Resources resources = context.getResources();
        // Numbering is 1-based: position 0 gives 【, the child-order label, 1 and 】. The state
        // label and the state text are appended after it.
        String head = "【" + resources.getString(R.string.sk_child_order) + (position + 1) + "】";

        String state = resources.getString(R.string.sk_order_state) + subOrder.getOrderState();

        String headState = head + state;

        holder.state.setText(headState);

        holder.stateLayout.setOnClickListener(new SubOrderClickListener(this, subOrder));

        goodsAdapter = new GoodsAdapter3(context, subOrder.getGoods());
        holder.goodsList.setAdapter(goodsAdapter);

        return view;

    }

    class ViewHolder {

        private TextView state;

        private MyListView goodsList;
        private LinearLayout stateLayout;

    }
}
