/*
 * Lists payment methods as selectable rows. Each row shows the method name, an icon picked from
 * the pay code, a selected state taken from the PAYMENT model, and separator lines at the list
 * edges. A tap goes to PaymentClickListener, which reads the public handler and the
 * package-visible payments list to report the tapped position, move the selection and refresh this
 * adapter.
 */
package com.telnotix.module.usercenter.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.PAYMENT;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class PaymentAdapter extends BaseAdapter {
    private Context context;
    ArrayList<PAYMENT> payments;
    /**
     * Read by PaymentClickListener to post the tapped position in a Message.
     */
    public Handler      handler;
    @Override
    public int getCount() {
        return payments.size();
    }

    public PaymentAdapter(Context context, ArrayList<PAYMENT> payments,Handler handler) {
        this.context = context;
        this.payments = payments;
        this.handler = handler;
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
        PaymentViewHolder holder;
        if (convertView == null) {
            holder = new PaymentViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.yue_item, null);
            holder.item = (LinearLayout) convertView.findViewById(R.id.pay_item);
            holder.name = (TextView) convertView.findViewById(R.id.pay_text);
            holder.shortLine = convertView.findViewById(R.id.shortline);
            holder.longLine = convertView.findViewById(R.id.longline);
            holder.selected = (ImageView) convertView.findViewById(R.id.pay_selected);
            holder.image = (ImageView) convertView.findViewById(R.id.pay_image);
            convertView.setTag(holder);
        } else {
            holder = (PaymentViewHolder) convertView.getTag();
        }

        holder.name.setText(payments.get(position).getPay_name());

        // A new listener is attached on every bind, so a recycled row reports its current position
        // and not the one it was created for.
        holder.item.setOnClickListener(new PaymentClickListener(this,position));
        // The long line shows only under the last row; with three items, positions 0 and 1 hide it
        // and position 2 shows it. Other rows reset it to GONE because views are recycled.
        if (position != payments.size()-1 && payments.size() !=1) {
            holder.longLine.setVisibility(View.GONE);
        }else
        {
            holder.longLine.setVisibility(View.VISIBLE);
        }
        // The short line shows only above the first row.
        if (position == 0)
        {
            holder.shortLine.setVisibility(View.VISIBLE);
        }else
        {
            holder.shortLine.setVisibility(View.GONE);
        }

        setPayIcon(holder.image, payments.get(position).getPay_code());
        // Copies the model's isSelected flag into the view's selected state on every bind, so a
        // recycled row never keeps an old state.
        if (payments.get(position).isSelected()) {
            holder.selected.setSelected(true);
        }else
        {
            holder.selected.setSelected(false);
        }

        return convertView;
    }

    /**
     * Maps three known pay codes to their icons and hides the icon for any other code. payCode
     * must not be null, because equals is called on it.
     */
    private void setPayIcon(ImageView payIcon, String payCode) {
        if (payCode.equals("pay_alipay")) {
            payIcon.setImageResource(R.drawable.pay_alipay);
            payIcon.setVisibility(View.VISIBLE);
        } else if (payCode.equals("pay_wxpay")) {
            payIcon.setImageResource(R.drawable.pay_wxpay);
            payIcon.setVisibility(View.VISIBLE);
        } else if (payCode.equals("pay_balance")){
            payIcon.setImageResource(R.drawable.pay_yuepay);
            payIcon.setVisibility(View.VISIBLE);
        }else{
            payIcon.setVisibility(View.GONE);
        }
    }

    class PaymentViewHolder {
        LinearLayout item;
        TextView name;
        View shortLine;
        View longLine;
        ImageView image;
        ImageView selected;
    }

}
