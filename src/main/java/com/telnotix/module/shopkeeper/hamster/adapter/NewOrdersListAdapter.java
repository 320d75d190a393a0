/*
 * Fills a list with one row per order. getView inflates or reuses a row and keeps a ViewHolder in
 * the row's tag. It then writes the contact, time, order number and status, an item count with a
 * coloured amount, and either one goods thumbnail or a horizontal strip of goods. The orders list
 * is shared with the caller and read live by getCount and getView. Each bind sets both sides of
 * every visibility choice and builds new click listeners from the adapter and the row position, so
 * a reused row drops the state of the order it showed before.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.module.shopkeeper.consts.OrderType;
import com.telnotix.module.shopkeeper.hamster.model.ORDERS;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.telnotix.module.shopkeeper.util.PriceUtil;
import com.meltarix.android.fydj.R;

import java.util.List;

public class NewOrdersListAdapter extends BaseAdapter {
    private Context context;
    private final String numberPrefix;
    private final String amountPrefix;

    private LayoutInflater inflater;
    /**
     * This list is public and read on every call, so a caller that changes it must notify the
     * adapter before the list asks for rows again.
     */
    public List<ORDERS> orders;
    private OrderType orderType;
    /**
     * Holds only the TradeGoodsAdapter built for the most recent multi-goods row, because each
     * such bind replaces it.
     */
    private TradeGoodsAdapter goodsAdapter;

    OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    public NewOrdersListAdapter(Context context, List<ORDERS> orders, OrderType orderType) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.orders = orders;
        this.orderType = orderType;

        // Both prefixes are read once here. getView puts them around the item count and uses their
        // lengths to find where the amount starts.
        this.numberPrefix = this.context.getResources().getString(R.string.sk_orderlist_str1);
        this.amountPrefix = this.context.getResources().getString(R.string.sk_orderlist_str2);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    public ORDERS getOrder(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with an order when orders are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ORDERS order;
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sk_item_orderlist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        order = orders.get(position);

        // Only the first row hides firstView. The else branch is needed because a reused row may
        // have been hidden when it sat at position 0.
        if (position == 0) {
            holder.firstView.setVisibility(View.GONE);
        } else {
            holder.firstView.setVisibility(View.VISIBLE);
        }

        // 订单收货人手机号
        holder.tvOrderlistContact.setText(order.getMobile());
        // 下单时间
        holder.tvOrderlistTime.setText(order.getTime());
        // 订单编号
        holder.tvOrderlistSn.setText(order.getSn());
        // 订单状态
        if (orderType == OrderType.PAYED) {
            // In the PAYED list every row shows the list's own type label instead of the order's
            // status text.
            holder.tvOrderlistStatus.setText(orderType.getTypeStr());
        } else {
            holder.tvOrderlistStatus.setText(order.getLabel_order_status());
        }
        // 是否显示更多按钮
        if (order.getOrder_status_code().equals(OrderType.CLOSED.getType())
                || order.getOrder_status_code().equals(OrderType.CANCELED.getType())) {
            // Closed and cancelled orders hide the more button, and any other status code shows
            // it.
            holder.ivOrderlistMore.setVisibility(View.GONE);
        } else {
            holder.ivOrderlistMore.setVisibility(View.VISIBLE);
        }
        // 是否显示抢单标记
        if (order.getIs_grab() == 1) {
            holder.ivOrderlistDeal.setVisibility(View.VISIBLE);
        } else {
            holder.ivOrderlistDeal.setVisibility(View.GONE);
        }

        // The amount is picked in this order. An order awaiting payment, or one with a non-zero
        // order_amount, uses the formatted order amount. Otherwise a zero surplus uses the
        // formatted money paid, and a zero money paid uses the formatted surplus. If both are
        // non-zero, their sum is formatted. Double.parseDouble throws on text that is not a
        // number.
        String num = null;

        //如果订单状态是待付款
        if (order.getOrder_status_code().equals(OrderType.AWAIT_PAY.getType())) {
            num = order.getFormated_order_amount();
        } else {
            //如果订单金额不等于0
            if (PriceUtil.parsePrice(order.getOrder_amount()) != 0) {
                //显示订单金额
                num = order.getFormated_order_amount();
            } else {
                //如果余额支付金额等于0
                if (Double.parseDouble(order.getSurplus()) == 0) {
                    //显示实付金额
                    num = order.getFormated_money_paid();
                } else {
                    //如果实付金额为0
                    if (Double.parseDouble(order.getMoney_paid()) == 0) {
                        //显示使用余额支付的金额
                        num = order.getFormated_surplus();
                    } else {
                        //余额支付+实付金额
                        double payMoney = Double.parseDouble(order.getSurplus()) + Double.parseDouble(order.getMoney_paid());
                        // For example, surplus 10.5 and money paid 20 give 30.5, shown as ￥30.50
                        // with two decimals.
                        num = "￥" + String.format("%.2f", payMoney);
                    }
                }
            }
        }
        //订单商品数量总计 及 订单消费
        String numAndCost = numberPrefix + order.getNumber() + amountPrefix + num;
        // numAndCost is numberPrefix + number + amountPrefix + num, so the amount starts after
        // both prefixes and the number. With prefixes of 2 and 3 characters, number "4" and num
        // "￥30.50", the span runs from index 6 to 12, which is the end of the string.
        int startIndex = numberPrefix.length() + amountPrefix.length() + order.getNumber().length();
        int endIndex = startIndex + num.length();
        SpannableString spannableString = new SpannableString(numAndCost);
        // The span is exclusive at both ends, so only the amount is coloured and the count and
        // prefixes keep their normal colour.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.new_textColor)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvOrderlistNumCost.setText(spannableString);

        // 根据订单内商品数量来归类
        if (order.getGoodslist().size() == 1) {
            // 如果是1个商品
            holder.llSingleOrderlistGoods.setVisibility(View.VISIBLE);
            holder.llMultipleOrderlistGoods.setVisibility(View.GONE);
            // With exactly one item, the row shows that item's name and passes its thumbnail to
            // ImageHelper.
            holder.tvTradeOrderlistName.setText(order.getGoodslist().get(0).getName());
            ImageHelper.getInstance().displayImage2(holder.ivSingleOrderlistGoods, order.getGoodslist().get(0).getImg().getThumb());
        } else if (order.getGoodslist().size() > 1) {
            // 如果是多个商品
            holder.llSingleOrderlistGoods.setVisibility(View.GONE);
            holder.llMultipleOrderlistGoods.setVisibility(View.VISIBLE);

            // A new horizontal layout manager and goods adapter are built on every bind, so a
            // reused row never shows the previous order's goods.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rlvOrderlistGoods.setLayoutManager(linearLayoutManager);

            goodsAdapter = new TradeGoodsAdapter(context, order.getGoodslist());
            // The goods adapter then gets an OrderGoodsClickListener that holds this adapter and
            // the row position.
            holder.rlvOrderlistGoods.setAdapter(goodsAdapter);

            // 单个商品点击事件
            goodsAdapter.setClickListener(new OrderGoodsClickListener(this, position));
        } else {
            // 如果商品数量为0
            holder.llSingleOrderlistGoods.setVisibility(View.GONE);
            // An order with no goods hides both goods areas.
            holder.llMultipleOrderlistGoods.setVisibility(View.GONE);
        }

        // 更多操作图标点击事件
        holder.ivOrderlistMore.setOnClickListener(new OrderClickListener(this, position));
        // 订单行点击事件
        holder.llOrderlistItem.setOnClickListener(new OrderRowClickListener(this, position));

        return convertView;
    }

    /**
     * Stores the callback in the package-visible field. getView itself never calls it.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Static, so it keeps no reference to the adapter. Its fields are filled by ButterKnife.bind
     * in the constructor, and it lives in the row's tag for reuse.
     */
    static class ViewHolder {
        @BindView(R.id.first_view)
        View firstView;
        @BindView(R.id.tv_orderlist_contact)
        TextView tvOrderlistContact;
        @BindView(R.id.iv_orderlist_deal)
        ImageView ivOrderlistDeal;
        @BindView(R.id.tv_orderlist_status)
        TextView tvOrderlistStatus;
        @BindView(R.id.tv_orderlist_time)
        TextView tvOrderlistTime;
        @BindView(R.id.tv_orderlist_sn)
        TextView tvOrderlistSn;
        @BindView(R.id.iv_single_orderlist_goods)
        ImageView ivSingleOrderlistGoods;
        @BindView(R.id.tv_trade_orderlist_name)
        TextView tvTradeOrderlistName;
        @BindView(R.id.ll_single_orderlist_goods)
        LinearLayout llSingleOrderlistGoods;
        @BindView(R.id.rlv_orderlist_goods)
        RecyclerView rlvOrderlistGoods;
        @BindView(R.id.ll_multiple_orderlist_goods)
        LinearLayout llMultipleOrderlistGoods;
        @BindView(R.id.tv_orderlist_num_cost)
        TextView tvOrderlistNumCost;
        @BindView(R.id.iv_orderlist_more)
        ImageView ivOrderlistMore;
        @BindView(R.id.ll_orderlist_item)
        LinearLayout llOrderlistItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
