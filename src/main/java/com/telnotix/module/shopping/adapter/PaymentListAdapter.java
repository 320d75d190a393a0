/*
 * Lists payment methods and marks the one whose pay code matches the PAYMENT stored through
 * SpUtils under "payment". That stored code is read once in the constructor, so getView only
 * compares codes. The divider lines come from ItemDividerHolder.updateLines.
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

import com.telnotix.base.model.PAYMENT;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import java.util.List;

/**
 * 支付方式列表的 adapter
 */
public class PaymentListAdapter extends BaseAdapter {

    /** 上下文 */
    private Context context;
    /** 支付方式列表 */
    private List<PAYMENT> payments;
    /** inflater 对象 */
    private LayoutInflater inflater;
    /** 已选支付方式的编码 */
    private String selectedPayCode;


    /**
     * 构造函数初始化
     *
     * @param context 上下文
     * @param payments 支付方式列表
     */
    public PaymentListAdapter(Context context, List<PAYMENT> payments){
        this.context = context;
        this.payments = payments;
        inflater = LayoutInflater.from(context);

        /** 已选支付方式的编码 */
        PAYMENT payment = (PAYMENT) SpUtils.getObject(context,"payment","payment");
        if(payment != null){
            selectedPayCode = payment.getPay_code();
        }
    }

    @Override
    public int getCount() {
        return payments.size();
    }

    @Override
    public Object getItem(int position) {
        return getPayment(position);
    }

    /**
     * Typed accessor behind getItem.
     */
    public PAYMENT getPayment(int position){
        return payments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaymentListViewHolder holder;
        // The inherited middleLine and bottomLine must be assigned here, because updateLines
        // writes both.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.payment_item, null);
            holder = new PaymentListViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.payment_item_name);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.payment_item_layout);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.payment_status); // 对钩状态的Icon
            holder.middleLine = convertView.findViewById(R.id.payment_item_middel_line);//中间线
            holder.bottomLine = convertView.findViewById(R.id.payment_item_bottom_line);//底部线

            convertView.setTag(holder);
        }else{
            holder = (PaymentListViewHolder) convertView.getTag();
        }

        holder.nameText.setText(payments.get(position).getPay_name());

        // The match is by pay code, so a stored object marks any list entry with the same code
        // even if it is a different instance.
        if(selectedPayCode != null && selectedPayCode.equals(payments.get(position).getPay_code())){
            holder.statusIcon.setBackgroundResource(R.drawable.selected);
        }else{
            holder.statusIcon.setBackgroundResource(R.drawable.unselected);
        }

        // The list is passed only for its size, which decides which divider shows.
        holder.updateLines(payments, position);
        return convertView;
    }

    /**
     * ViewHolder对象
     *
     */
    class PaymentListViewHolder extends ItemDividerHolder {
        private TextView nameText;
        private LinearLayout layout;
        private ImageView statusIcon;
    }
}
