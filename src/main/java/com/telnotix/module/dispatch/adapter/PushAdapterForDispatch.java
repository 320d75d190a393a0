/*
 * Fills each row of a push-message list from a ShopInfo item, showing or hiding sections and
 * choosing a click handler by a type string on the item. newView inflates dispatch_pushmsg_item,
 * and createHolder wraps a row view in a ViewHolder whose fields ButterKnife fills. bindView takes
 * that holder as its tag and writes the text, section visibility and link listener for the item at
 * the given position. When the constructing context implements ItemActionListener, it is kept as
 * listener.
 */
package com.telnotix.module.dispatch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.module.dispatch.model.ShopInfo;
import com.telnotix.module.home.adapter.GenericListAdapter;
import com.telnotix.utils.DateFormatter;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class PushAdapterForDispatch extends GenericListAdapter<ShopInfo> {

    public PushAdapterForDispatch(Context context, ArrayList<ShopInfo> items) {
        super(context, items);
        // listener stays null when the context does not implement ItemActionListener.
        if (context instanceof ItemActionListener) {
            listener = (ItemActionListener) context;
        }
    }

    ItemActionListener listener;

    public interface ItemActionListener {
        void onItemAction(String subTag, int position, String str);
    }

    @Override
    protected ItemTag createHolder(View view) {
        // bindView casts the tag it receives back to ViewHolder, so the type returned here must
        // remain ViewHolder.
        return new ViewHolder(view);
    }

    @Override
    protected View bindView(final int position, View convertView, ViewGroup parent, ItemTag tag) {

        ViewHolder viewHolder = null;
        if (tag instanceof ViewHolder) {
            viewHolder = (ViewHolder) tag;
        }

        final ShopInfo item = items.get(position);

        // Every bind sets each text field except tvToRead, so a reused row never keeps text from
        // an earlier item. tvTime shows getShopPhone passed through DateFormatter.formatTime,
        // while tvMessageTime shows the same value unformatted.
        viewHolder.tvTime.setText(DateFormatter.formatTime(item.getShopPhone()));
        viewHolder.tvMessageTime.setText(item.getShopPhone());
        viewHolder.tvMessageType.setText(item.getShopLogo());
        viewHolder.tvDesc.setText(item.getShopHours());
        viewHolder.tvOrderMoney.setText(item.getShopNote());
        viewHolder.tvPayType.setText(item.getShopDistrict());


        // Only the exact value "assign" gives 系统派单; any other value, including a different letter
        // case, shows 抢单. equals is called on the item's value, so that value must be non-null.
        if (item.getShopCity().equals("assign")) {
            viewHolder.tvOrderType.setText("系统派单");
        } else {
            viewHolder.tvOrderType.setText("抢单");
        }

        viewHolder.tvPickAddress.setText(item.getShopStreet());
        viewHolder.tvConsigneeAddress.setText(item.getShopZip());

        // Example: lat "A" and lng "B" render as A(B).
        viewHolder.tvConsigneeNameAndPhone.setText(item.getShopLat() + "(" + item.getShopLng() + ")");

        // Each of the four type values sets all nine row sections, the link text and the link
        // listener. A value that matches none of them changes no visibility, link text or
        // listener. getShopAddress must be non-null because equals is called on it.
        if (item.getShopAddress().equals("express_assign")) {
            // express_assign is the only branch that hides the order-info section and shows the
            // description text. Its link reads 立即查看 rather than 查看详情.
            viewHolder.llDesc.setVisibility(View.VISIBLE);
            viewHolder.tvDesc.setVisibility(View.VISIBLE);
            viewHolder.llOrderMoney.setVisibility(View.GONE);
            viewHolder.llOrderInfo.setVisibility(View.GONE);
            viewHolder.llPayType.setVisibility(View.VISIBLE);
            viewHolder.llOrderType.setVisibility(View.VISIBLE);
            viewHolder.llPickAddress.setVisibility(View.VISIBLE);
            viewHolder.llConsigneeAddress.setVisibility(View.VISIBLE);
            viewHolder.llConsigneeNameAndPhone.setVisibility(View.VISIBLE);
            viewHolder.tvToRead.setText("立即查看");
            // A new listener is attached on every bind, replacing the one a reused view had. It
            // receives this adapter, the position and the item.
            viewHolder.llToRead.setOnClickListener(new ExpressAssignClickListener(this, position, item));
        } else if (item.getShopAddress().equals("express_grab")) {
            // express_grab shows only the order-info, pick-up address and consignee address
            // sections.
            viewHolder.llDesc.setVisibility(View.GONE);
            viewHolder.tvDesc.setVisibility(View.GONE);
            viewHolder.llOrderMoney.setVisibility(View.GONE);
            viewHolder.llOrderInfo.setVisibility(View.VISIBLE);
            viewHolder.llPayType.setVisibility(View.GONE);
            viewHolder.llOrderType.setVisibility(View.GONE);
            viewHolder.llPickAddress.setVisibility(View.VISIBLE);
            viewHolder.llConsigneeAddress.setVisibility(View.VISIBLE);
            viewHolder.llConsigneeNameAndPhone.setVisibility(View.GONE);
            viewHolder.tvToRead.setText("查看详情");
            viewHolder.llToRead.setOnClickListener(new ExpressGrabClickListener(this, position, item));
        } else if (item.getShopAddress().equals("express_finished")) {
            // express_finished keeps llDesc visible but hides tvDesc inside it. It is the only
            // branch that shows the amount section, and it hides both address sections.
            viewHolder.llDesc.setVisibility(View.VISIBLE);
            viewHolder.tvDesc.setVisibility(View.GONE);
            viewHolder.llOrderMoney.setVisibility(View.VISIBLE);
            viewHolder.llOrderInfo.setVisibility(View.VISIBLE);
            viewHolder.llPayType.setVisibility(View.VISIBLE);
            viewHolder.llOrderType.setVisibility(View.VISIBLE);
            viewHolder.llPickAddress.setVisibility(View.GONE);
            viewHolder.llConsigneeAddress.setVisibility(View.GONE);
            viewHolder.llConsigneeNameAndPhone.setVisibility(View.VISIBLE);
            viewHolder.tvToRead.setText("查看详情");
            viewHolder.llToRead.setOnClickListener(new ExpressFinishedClickListener(this, position, item));
        } else if (item.getShopAddress().equals("express_pickup")) {
            // express_pickup shows only order info, consignee address and the name-and-phone
            // section.
            viewHolder.llDesc.setVisibility(View.GONE);
            viewHolder.tvDesc.setVisibility(View.GONE);
            viewHolder.llOrderMoney.setVisibility(View.GONE);
            viewHolder.llOrderInfo.setVisibility(View.VISIBLE);
            viewHolder.llPayType.setVisibility(View.GONE);
            viewHolder.llOrderType.setVisibility(View.GONE);
            viewHolder.llPickAddress.setVisibility(View.GONE);
            viewHolder.llConsigneeAddress.setVisibility(View.VISIBLE);
            viewHolder.llConsigneeNameAndPhone.setVisibility(View.VISIBLE);
            viewHolder.tvToRead.setText("查看详情");
            viewHolder.llToRead.setOnClickListener(new ExpressPickupClickListener(this, position, item));
        }

        // The read indicator is hidden on every row, whatever the branch.
        viewHolder.ivIsread.setVisibility(View.GONE);


        // The same convertView is returned, because bindView only updates the views the holder
        // already references.
        return convertView;
    }

    @Override
    public View newView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dispatch_pushmsg_item, null);
        ButterKnife.bind(view);
        return view;
    }

    /**
     * Holds the row's 21 views. Its constructor binds them through ButterKnife, which fails if any
     * bound id is missing from the row layout.
     */
    public class ViewHolder extends ItemTag {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_message_type)
        TextView tvMessageType;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @BindView(R.id.ll_order_money)
        LinearLayout llOrderMoney;
        @BindView(R.id.ll_desc)
        LinearLayout llDesc;
        @BindView(R.id.tv_pay_type)
        TextView tvPayType;
        @BindView(R.id.ll_pay_type)
        LinearLayout llPayType;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.ll_order_type)
        LinearLayout llOrderType;
        @BindView(R.id.tv_pick_address)
        TextView tvPickAddress;
        @BindView(R.id.ll_pick_address)
        LinearLayout llPickAddress;
        @BindView(R.id.tv_consignee_address)
        TextView tvConsigneeAddress;
        @BindView(R.id.ll_consignee_address)
        LinearLayout llConsigneeAddress;
        @BindView(R.id.tv_consignee_name_and_phone)
        TextView tvConsigneeNameAndPhone;
        @BindView(R.id.ll_consignee_name_and_phone)
        LinearLayout llConsigneeNameAndPhone;
        @BindView(R.id.ll_order_info)
        LinearLayout llOrderInfo;
        @BindView(R.id.tv_to_read)
        TextView tvToRead;
        @BindView(R.id.iv_isread)
        ImageView ivIsread;
        @BindView(R.id.ll_to_read)
        LinearLayout llToRead;

        ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }

}
