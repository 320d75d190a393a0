/*
 * Lists payment methods in the same row layout and marks the one whose pay code matches the
 * PAYMENT stored through SpUtils under "payment". That code is read once when the adapter is
 * built. Each bind fills the name, sets the check icon by comparing codes, and lets
 * ItemDividerHolder choose the divider.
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
 * 收货信息选中的支付方式列表的 adapter
 */
public class PaymentOptionAdapter extends BaseAdapter {
    /** 上下文 */
    private Context context;
    /** 支付方式列表 */
    private List<PAYMENT> payments;
    /** inflater 对象 */
    private LayoutInflater inflater;
    /** 已选支付方式的编码 */
    private String selectedPayCode;

    /**
     * Returns the typed entry from getPayment.
     */
    @Override
    public Object getItem(int position) {
        return getPayment(position);
    }

    /**
     * 构造函数初始化
     *
     * @param context 上下文
     * @param payments 支付方式列表
     */
    public PaymentOptionAdapter(Context context, List<PAYMENT> payments){
        this.context = context;
        this.payments = payments;
        inflater = LayoutInflater.from(context);

        // Read once: when nothing is stored, selectedPayCode stays null and every row shows
        // unselected.
        PAYMENT payment = (PAYMENT) SpUtils.getObject(context,"payment","payment");
        if(payment != null){
            selectedPayCode = payment.getPay_code();
        }
    }

    @Override
    public int getCount() {
        return payments.size();
    }

    public PAYMENT getPayment(int position){
        return payments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaymentOptionViewHolder holder;
        // New rows fill the inherited divider views too, because updateLines writes both.
        if(convertView == null){
            holder = new PaymentOptionViewHolder();
            convertView = inflater.inflate(R.layout.payment_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.payment_item_name);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.payment_item_layout);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.payment_status); //对钩状态的Icon
            holder.middleLine = convertView.findViewById(R.id.payment_item_middel_line);//中间线
            holder.bottomLine = convertView.findViewById(R.id.payment_item_bottom_line);//底部线

            convertView.setTag(holder);
        }else{
            holder = (PaymentOptionViewHolder) convertView.getTag();
        }

        /** 填入Info */
        holder.nameText.setText(payments.get(position).getPay_name());

        /** 选中后把"√"画出来 */
        if(selectedPayCode != null && selectedPayCode.equals(payments.get(position).getPay_code())){
            // Reached only when a code was loaded and it equals this row's pay code.
            holder.statusIcon.setBackgroundResource(R.drawable.selected);
        }else{
            holder.statusIcon.setBackgroundResource(R.drawable.unselected);
        }

        // The list is used only for its size; the last row gets the bottom line.
        holder.updateLines(payments, position);
        return convertView;
    }

    /**
     * 收货信息选中的支付方式的 ViewHolder 对象
     *
     */
    class PaymentOptionViewHolder extends ItemDividerHolder {
        private TextView nameText;
        private LinearLayout layout;
        private ImageView statusIcon;
    }
}
