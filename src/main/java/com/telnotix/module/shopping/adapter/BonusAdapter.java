/*
 * Splits the given coupons into usable and unusable groups by comparing each coupon's parsed
 * amount with the order's available amount, then shows them as one list with the usable group
 * first. Positions below usableCount index usableBonuses, and later positions are offset into
 * unusableBonuses. The checked state is kept on the BONUS objects themselves. It is set here for
 * the preselected index and toggled by BonusClickListener, which reads the package-visible
 * usableBonuses, usableCount and listener fields. getView can draw the selected background only
 * for usable rows.
 */
package com.telnotix.module.shopping.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.BONUS;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 选择优惠红包的adapter，可用的排在前面，不可用的排在后面
 *
 */
public class BonusAdapter extends BaseAdapter {
    /** 适用的优惠券 */
    ArrayList<BONUS> usableBonuses = new ArrayList<BONUS>();
    /** 不适用的优惠券 */
    private ArrayList<BONUS> unusableBonuses = new ArrayList<BONUS>();
    /** 格式化金额数值的formatter */
    DecimalFormat priceFormat = new DecimalFormat(".00");
    /** item总数量 */
    private int itemCount = 0;
    /** 可用优惠券的数量 */
    int usableCount = 0;
    /** 优惠券点击的监听器 */
    OnItemCheckedListener listener = null;
    /** 上下文实例 */
    private Context context;
    /** 当前订单的可用额，不超过它的优惠券才可用 */
    private float minAmount;
    /** 资源 */
    private Resources resources;
    /** 表示元的字符串资源常量 */
    private String yuan, yuanUnit;

    /**
     * 构造函数初始化
     *
     * @param context 上下文
     * @param bonusData 所有的优惠券数据
     * @param minAmount 当前订单的可用额
     * @param position 当前选中的优惠券位置
     */
    public BonusAdapter(Context context, ArrayList<BONUS> bonusData, float minAmount, int position) {
        // Kept so getView can inflate rows.
        this.context = context;
        resources = context.getResources();
        yuanUnit = resources.getString(R.string.yuan_unit);
        yuan = resources.getString(R.string.yuan);
        this.minAmount = minAmount;
        if (bonusData.size() > 0) {
            /** 根据当前订单可用额把优惠券分为两类:可用的和不可用的 */
            for (int i = 0; i < bonusData.size(); i++) {
                // A coupon is usable when its parsed amount is at most minAmount, with equality
                // counting as usable. For example, with minAmount 50 a coupon of 50 is usable and
                // one of 50.01 is not.
                if (PriceUtils.parsePrice(bonusData.get(i).getType_money()) <= minAmount) {
                    usableBonuses.add(bonusData.get(i));
                } else {
                    unusableBonuses.add(bonusData.get(i));
                }
            }
            // Equals the size of both groups together, so getCount covers both; for an empty input
            // it stays 0 and so does usableCount.
            itemCount = bonusData.size();
            if (usableBonuses.size() > 0) {
                // Boundary between the groups: positions 0 to usableCount-1 map to usableBonuses.
                usableCount = usableBonuses.size();
                /** 如果有当前选中的优惠券，则设置其属性值 */
                if (position > -1) {
                    // position indexes the usable group, not the input list, so it must lie within
                    // that group; -1 means nothing is preselected. The flag is written on the same
                    // BONUS object the caller passed in.
                    usableBonuses.get(position).setIschecked(true);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public Object getItem(int position) {
        // For example, with 3 usable and 2 unusable coupons, position 4 returns
        // unusableBonuses.get(1).
        if (position < usableCount) {
            return usableBonuses.get(position);
        } else {
            return unusableBonuses.get(position - usableCount);
        }
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the display position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BONUS data;
        // Same group mapping as getItem.
        if (position < usableCount) {
            data = usableBonuses.get(position);
        } else {
            data = unusableBonuses.get(position - usableCount);
        }
        BonusViewHolder viewHolder;
        // Rows are inflated and their child views looked up only when no recycled view is
        // supplied; a recycled row gets its holder back from the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.chooseredpaper_item, null);
            viewHolder = new BonusViewHolder();
            viewHolder.paperName = (TextView) convertView.findViewById(R.id.paper_name);
            viewHolder.minAmount = (TextView) convertView.findViewById(R.id.min_amount);
            viewHolder.useTime = (TextView) convertView.findViewById(R.id.use_time);
            viewHolder.amountDetail = (TextView) convertView.findViewById(R.id.amount_detail);
            viewHolder.background = (ImageView) convertView.findViewById(R.id.choose_redpaper_bg);
            viewHolder.redpaperType = (TextView) convertView.findViewById(R.id.redpaper_type);
            viewHolder.chooseItem = (LinearLayout) convertView.findViewById(R.id.choose_item);
            viewHolder.topLongLine = convertView.findViewById(R.id.top_long_line);
            viewHolder.bottomLongLine = convertView.findViewById(R.id.buttom_long_line);
            viewHolder.bottomShortLine = convertView.findViewById(R.id.buttom_short_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BonusViewHolder) convertView.getTag();
        }

        /** 在第一个item前面显示标题 */
        if (position == 0) {
            // The title and top line belong only to the first row, so every other row must hide
            // them explicitly, because a recycled view may still show them.
            viewHolder.redpaperType.setVisibility(View.VISIBLE);
            viewHolder.topLongLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.redpaperType.setVisibility(View.GONE);
            viewHolder.topLongLine.setVisibility(View.GONE);
        }

        /** 在最后一个item后面显示分割线 */
        if (position == itemCount - 1) {
            // Only the last row (position 4 when there are 5 items) swaps the short line for the
            // long bottom line.
            viewHolder.bottomShortLine.setVisibility(View.GONE);
            viewHolder.bottomLongLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bottomShortLine.setVisibility(View.VISIBLE);
            viewHolder.bottomLongLine.setVisibility(View.GONE);
        }

        viewHolder.paperName.setText(data.getBonus_name());
        viewHolder.minAmount.setText(data.getFormatted_bonus_amount());

        // A new listener is bound on each call, so a recycled view always reports its current
        // position rather than the old one.
        viewHolder.chooseItem.setOnClickListener(new BonusClickListener(this, position));
        // Only usable rows can show the selected background. Unusable rows always show the
        // unselected background.
        if (position < usableCount) {
            // The state is read from the BONUS object, so flags changed by BonusClickListener show
            // the next time the row is bound.
            if (usableBonuses.get(position).isIschecked()) {
                viewHolder.background.setBackgroundResource(R.drawable.selected);
            } else {
                viewHolder.background.setBackgroundResource(R.drawable.unselected);
            }
        } else {
            viewHolder.background.setBackgroundResource(R.drawable.unselected);
        }
        return convertView;
    }



    /**
     * BonusClickListener calls this listener on every check and uncheck; with null, clicks only
     * change the flags.
     */
    public void setListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    /** 优惠券点击监听器的接口 */
    public interface OnItemCheckedListener {
        /**
         * position is the index in the usable group, which equals the list position; isChecked is
         * false when a checked coupon is tapped again and cleared.
         */
        void onItemChecked(View view, int position, BONUS data, boolean isChecked);
    }

    /**
     * ViewHolder对象
     *
     */
    private class BonusViewHolder {

        private TextView paperName;
        private TextView minAmount;
        private TextView useTime;
        private TextView amountDetail;
        private ImageView background;
        private TextView redpaperType;
        private LinearLayout chooseItem;
        private View topLongLine;
        private View bottomLongLine;
        private View bottomShortLine;
    }
}
