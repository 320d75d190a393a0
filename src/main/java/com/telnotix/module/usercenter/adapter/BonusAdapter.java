/*
 * Binds a list of BONUS records to list rows built from the redpapper_list_item layout, and caches
 * each row's child views in a holder kept in the row's tag. The constructor resolves the two
 * colors and the three seller-text strings once, and getView reads them for every row. getView
 * styles a row by its status string, then fills the seller line, the fee (with bigger first and
 * last characters from formatAmount), the minimum spend and the date range. It shows the divider
 * only under the last row.
 */
package com.telnotix.module.usercenter.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.base.model.BONUS;
import com.telnotix.utils.DateFormatter;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class BonusAdapter extends BaseAdapter {
    /**
     * Backing list that getCount, getItem and getView index directly, so it must not be null.
     */
    ArrayList<BONUS> bonuses;
    LayoutInflater inflater;
    private Context context;

    /**
     * Color ints resolved once in the constructor, so getView does no resource lookups per row.
     */
    private int disabledColor;//灰色
    private int redColor;   //深红色

    /**
     * Seller-line pieces filled in the constructor. getView joins them as commandText + seller
     * name + useText, or uses useAllText when the seller name is empty.
     */
    String commandText = "";
    String useText = "";
    String useAllText = "";

    public BonusAdapter(ArrayList<BONUS> bonuses, Context context) {
        this.bonuses = bonuses;
        this.context = context;
        inflater = LayoutInflater.from(context);
        redColor = context.getResources().getColor(R.color.my_red);
        disabledColor = context.getResources().getColor(R.color.disable_color);

        Resources resources = context.getResources();
        commandText = resources.getString(R.string.bonus_command);
        useText = resources.getString(R.string.bonus_use);
        useAllText = resources.getString(R.string.bonus_use_all);
    }

    /**
     * Replaces only the list reference; the list keeps showing the old rows until
     * notifyDataSetChanged is called.
     */
    public void setBonuses(ArrayList<BONUS> bonuses) {
        this.bonuses = bonuses;
    }

    @Override
    public int getCount() {
        return bonuses.size();
    }

    @Override
    public Object getItem(int position) {
        return bonuses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BONUS bonus = bonuses.get(position);
        BonusViewHolder holder;
        // A null convertView means there is no recycled row: inflate one, look up its children
        // once and store them via setTag. A recycled row gets its holder back from getTag.
        if (convertView == null) {
            holder = new BonusViewHolder();
            convertView = inflater.inflate(R.layout.redpapper_list_item, null);

            holder.typeIcon = (ImageView) convertView.findViewById(R.id.red_paper_type);//红包类型icon
            holder.feeText = (TextView) convertView.findViewById(R.id.red_redpaper_fee);//红包费用
            holder.nameText = (TextView) convertView.findViewById(R.id.red_paper_name);//红包类型文字
            holder.minAmountText = (TextView) convertView.findViewById(R.id.min_goods_amount);//最低消费
            holder.useTimeText = (TextView) convertView.findViewById(R.id.red_use_time);//使用期限

            holder.typeRightBg = (ImageView) convertView.findViewById(R.id.paper_type_right_bg);//状态类型
            holder.bottomView = convertView.findViewById(R.id.buttom_view);//底部分割线
            holder.sellerText = (TextView) convertView.findViewById(R.id.red_redpaper_seller_name);
            convertView.setTag(holder);
        } else {
            holder = (BonusViewHolder) convertView.getTag();
        }

        //处理红包状态
        if (bonus.getStatus().equals("allow_use")) {
            //可用   深色
            holder.typeIcon.setBackgroundResource(R.drawable.redpaper_useful);

            // Reached when the status is "allow_use": no corner badge, fee in red, the other texts
            // in black. getStatus must not return null, because equals is called on it.
            holder.typeRightBg.setVisibility(View.GONE);

            holder.feeText.setTextColor(redColor);
            holder.minAmountText.setTextColor(Color.BLACK);
            holder.useTimeText.setTextColor(Color.BLACK);
            holder.nameText.setTextColor(Color.BLACK);

        } else if (bonus.getStatus().equals("is_used")) {
            //已用过  灰色
            holder.typeIcon.setBackgroundResource(R.drawable.redpaper_unuseful);

            //右上角 标志位
            holder.typeRightBg.setVisibility(View.VISIBLE);
            // A used bonus gets the "used" corner badge, and the badge is made visible in case a
            // recycled row had it hidden.
            holder.typeRightBg.setBackgroundResource(R.drawable.paper_used);

            // Used and expired bonuses grey out all four texts with the same disabled color.
            holder.feeText.setTextColor(disabledColor);
            holder.minAmountText.setTextColor(disabledColor);
            holder.useTimeText.setTextColor(disabledColor);
            holder.nameText.setTextColor(disabledColor);

        } else if (bonus.getStatus().equals("expired")) {
            //过期   灰色
            holder.typeIcon.setBackgroundResource(R.drawable.redpaper_unuseful);

            //右上角 标志位
            holder.typeRightBg.setVisibility(View.VISIBLE);
            // Expired bonuses share the greyed styling of used ones and differ only in this corner
            // badge.
            holder.typeRightBg.setBackgroundResource(R.drawable.paper_overdue);

            holder.feeText.setTextColor(disabledColor);
            holder.minAmountText.setTextColor(disabledColor);
            holder.useTimeText.setTextColor(disabledColor);
            holder.nameText.setTextColor(disabledColor);
        }

        holder.feeText.setTextColor(redColor);
        holder.typeIcon.setVisibility(View.GONE);

        // Only the last row shows the bottom divider. The else branch resets it because a recycled
        // row may come from the last position.
        if (position == bonuses.size() - 1) {
            holder.bottomView.setVisibility(View.VISIBLE);
        } else {
            holder.bottomView.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike, so both show useAllText.
        if (TextUtils.isEmpty(bonus.getSeller_name())) {
            holder.sellerText.setText(useAllText);
        } else {
            holder.sellerText.setText(commandText + bonus.getSeller_name() + useText);
        }

        // The fee is set as a spannable buffer so the size spans from formatAmount stay on it.
        holder.feeText.setText(formatAmount(bonus.getFormatted_bonus_amount()), TextView.BufferType.SPANNABLE);
        holder.nameText.setText(bonus.getBonus_name());
        // Wraps the formatted request amount in fixed Chinese text, for example 满100使用 for an
        // amount of 100.
        holder.minAmountText.setText("满" + bonus.getFormatted_request_amount() + "使用");
        // Both ends of the validity range use the pattern yyyy.MM.dd and are joined by a hyphen.
        holder.useTimeText.setText(DateFormatter.formatDate(bonus.getFormatted_start_date(), "yyyy.MM.dd") + "-"
                + DateFormatter.formatDate(bonus.getFormatted_end_date(), "yyyy.MM.dd"));

        return convertView;
    }

    /**
     * Sets the first character and the last two characters to 16 dip (true makes the size
     * density-independent); the rest keep the TextView's size. For "12.50" (length 5) the spans
     * cover [0,1) and [3,5), which is "1" and "50". The amount needs at least two characters,
     * otherwise setSpan gets an out-of-range index and throws.
     */
    SpannableString formatAmount(String amount) {
        SpannableString sp = new SpannableString(amount);

        sp.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, 256);
        sp.setSpan(new AbsoluteSizeSpan(16, true), sp.length() - 2, sp.length(), 256);

        return sp;
    }


    /**
     * Holds one row's child views so that recycled rows skip findViewById.
     */
    private class BonusViewHolder {
        ImageView typeIcon;
        ImageView typeRightBg;
        TextView feeText;
        TextView nameText;
        TextView minAmountText;
        TextView useTimeText;
        TextView sellerText;

        View bottomView;

    }
}
