/*
 * Lists shipping methods with their formatted fee, reusing the payment row layout. It marks the
 * method whose shipping code matches the SHIPPING stored through SpUtils under "shipping". That
 * code is read once in the constructor, and each bind only compares codes before ItemDividerHolder
 * picks the divider.
 */
package com.telnotix.module.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.SHIPPING;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import java.util.List;

/**
 * 收货信息选中的配送方式列表的 adapter
 */
public class ShippingAdapter extends BaseAdapter {

    /** 上下文 */
    private Context context;
    /** 配送方式列表 */
    private List<SHIPPING> shippings;
    /** inflater 对象 */
    private LayoutInflater inflater;
    /** 已选配送方式的编码 */
    private String selectedShippingCode;
    /**
     * Because it is static, the value is shared by every ShippingAdapter instance; nothing in this
     * class reads or writes it.
     */
    public static int selectedPosition = 0;


    /**
     * 构造函数初始化
     *
     * @param context 上下文
     * @param shippings 配送方式列表
     */
    public ShippingAdapter(Context context, List<SHIPPING> shippings){
        this.context = context;
        this.shippings = shippings;
        inflater = LayoutInflater.from(context);

        /** 已选配送方式的编码 */
        SHIPPING shipping = (SHIPPING) SpUtils.getObject(context,"shipping","shipping");
        // When nothing is stored, selectedShippingCode stays null and no row is marked.
        if(shipping != null){
            selectedShippingCode = shipping.getShipping_code();
        }
    }

    @Override
    public int getCount() {
        return shippings.size();
    }

    @Override
    public Object getItem(int position) {
        return getShipping(position);
    }

    public SHIPPING getShipping(int position){
        return shippings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShippingViewHolder holder;
        if(convertView == null){
            holder = new ShippingViewHolder();
            convertView = inflater.inflate(R.layout.payment_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.payment_item_name);
            // The fee view comes from the same payment_item layout; the payment adapters do not
            // look it up.
            holder.feeText = (TextView) convertView.findViewById(R.id.payment_item_fee);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.payment_item_layout);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.payment_status); // 对钩状态的Icon
            holder.middleLine = convertView.findViewById(R.id.payment_item_middel_line);//中间线
            holder.bottomLine = convertView.findViewById(R.id.payment_item_bottom_line);//底部线

            convertView.setTag(holder);
        }else{
            holder = (ShippingViewHolder) convertView.getTag();
        }

        /** 填入Info */
        holder.nameText.setText(shippings.get(position).getShipping_name());
        /** 在配送方式后面显示运费 */
        holder.feeText.setText(shippings.get(position).getFormat_shipping_fee());

        /** 选中后把"√"画出来 */
        if(selectedShippingCode != null && selectedShippingCode.equals(shippings.get(position).getShipping_code())){
            // Set only when a code was loaded and it equals this row's shipping code.
            holder.statusIcon.setBackgroundResource(R.drawable.selected);
        }else{
            holder.statusIcon.setBackgroundResource(R.drawable.unselected);
        }
        // Uses the list size to pick the middle line or the bottom line for this position.
        holder.updateLines(shippings, position);
        return convertView;
    }

    /**
     * 收货信息选中的配送方式的 ViewHolder 对象
     *
     */
    class ShippingViewHolder extends ItemDividerHolder{
        private TextView nameText;
        private TextView feeText;
        private LinearLayout layout;
        private ImageView statusIcon;
    }
}
