/*
 * Shows recharge records as a timeline grouped by calendar month. For each row, getView parses the
 * record's add_time and its neighbors' times into shared Calendar fields. It then compares month
 * and year to decide whether the row opens a month (header and full top line), continues one
 * (short top line) or closes one (bottom line). monthLabel and formatTime turn the parsed time
 * into the header text and a relative timestamp. Row taps go to RechargeClickListener, which reads
 * context and records to open the detail screen.
 */
package com.telnotix.module.usercenter.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.RECHARGE_INFO;
import com.telnotix.utils.AvatarCache;
import com.meltarix.android.fydj.TelnoTixApplication;
import com.meltarix.android.fydj.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class RechargeAdapter extends BaseAdapter {
    Context context;
    public ArrayList<RECHARGE_INFO> records;
    /**
     * Parses add_time strings made of a two-digit year, then month, day and 24-hour time.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
    Resources        resources;
    /**
     * Reused Calendar instances that each getView call overwrites. current holds the bound row's
     * time, and previousItem and nextItem hold its neighbors' times.
     */
    Calendar         today, current, previousItem, nextItem;
    TelnoTixApplication app;
    /**
     * The current user's avatar, read once at construction. When it is null, setHeadImage falls
     * back to a default drawable.
     */
    public  Bitmap avatar;

    public RechargeAdapter(Context context, ArrayList<RECHARGE_INFO> records) {
        this.context = context;
        this.records = records;
        resources = this.context.getResources();
        today = Calendar.getInstance();
        current = Calendar.getInstance();
        previousItem = Calendar.getInstance();
        nextItem = Calendar.getInstance();
        app = (TelnoTixApplication) this.context.getApplicationContext();
        if (app != null) {
            avatar = AvatarCache.getInstance().getAvatar(app.getCurrentUser().getId());
        }

    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RechargeViewHolder holder;
        if (convertView == null) {
            holder = new RechargeViewHolder();
            convertView = View.inflate(context, R.layout.rechargeitem, null);
            holder.bottomLine = convertView.findViewById(R.id.buttom_line);
            holder.topLine = convertView.findViewById(R.id.top_line);
            holder.topShortLine = convertView.findViewById(R.id.top_short_line);
            holder.headImage = (ImageView) convertView.findViewById(R.id.head_img);
            holder.titleItem = (LinearLayout) convertView.findViewById(R.id.title_item);
            holder.titleTime = (TextView) convertView.findViewById(R.id.title_time);
            holder.processType = (TextView) convertView.findViewById(R.id.process_type);
            holder.rechargeAmount = (TextView) convertView.findViewById(R.id.recharge_amount);
            holder.createTime = (TextView) convertView.findViewById(R.id.create_time);
            holder.payStatus = (TextView) convertView.findViewById(R.id.pay_status);
            holder.reItem = (LinearLayout) convertView.findViewById(R.id.re_item);
            convertView.setTag(holder);
        } else {
            holder = (RechargeViewHolder) convertView.getTag();
        }

        // previousItem and nextItem are refreshed only when that neighbor exists. The branches
        // below read them only in those cases: row 0 reads nextItem, the last row reads
        // previousItem, and middle rows read both.
        try {
            current.setTime(dateFormat.parse(records.get(position).getAdd_time()));
            if (position > 0) {
                previousItem.setTime(dateFormat.parse(records.get(position - 1).getAdd_time())); // get previous record time
            }
            if (position < records.size() - 1) {
                nextItem.setTime(dateFormat.parse(records.get(position + 1).getAdd_time())); // get next record
                                                                                             // time , this in order to
                                                                                             // judge the item
                                                                                             // arrangement
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //判断条数据，条数据显示的样式跟其他不同
        if (records.size() == 1) { //只有一条数据
            holder.titleItem.setVisibility(View.VISIBLE);
            holder.topLine.setVisibility(View.VISIBLE);
            holder.topShortLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            if (position == 0) { //第一条
                holder.titleItem.setVisibility(View.VISIBLE);
                holder.topLine.setVisibility(View.VISIBLE);
                holder.topShortLine.setVisibility(View.GONE);
                // The first row always opens a month; its bottom line shows only if the next
                // record is in another month or year. With rows in March, March, April, row 0
                // hides its bottom line.
                if (current.get(Calendar.MONTH) == nextItem.get(Calendar.MONTH)
                        && nextItem.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
                    holder.bottomLine.setVisibility(View.GONE);
                } else {
                    holder.bottomLine.setVisibility(View.VISIBLE);
                }
            } else if (position == records.size() - 1) { // 最后一条 且不止一条
                // The last row always closes its group. It also opens a new group (header and full
                // top line) when the previous record is in a different month.
                holder.bottomLine.setVisibility(View.VISIBLE);
                if (current.get(Calendar.MONTH) == previousItem.get(Calendar.MONTH)
                        && previousItem.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
                    holder.topShortLine.setVisibility(View.VISIBLE);
                    holder.topLine.setVisibility(View.GONE);
                    holder.titleItem.setVisibility(View.GONE);
                } else {
                    holder.topShortLine.setVisibility(View.GONE);
                    holder.topLine.setVisibility(View.VISIBLE);
                    holder.titleItem.setVisibility(View.VISIBLE);
                }
            } else { // 不是第一条 也不是最后一条
                // A middle row with the same month and year as the previous row continues the
                // group, showing the short top line and no header; otherwise it starts a new
                // month.
                if (current.get(Calendar.MONTH) == previousItem.get(Calendar.MONTH)
                        && previousItem.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
                    holder.topShortLine.setVisibility(View.VISIBLE);
                    holder.topLine.setVisibility(View.GONE);
                    holder.titleItem.setVisibility(View.GONE);
                } else {
                    holder.topShortLine.setVisibility(View.GONE);
                    holder.topLine.setVisibility(View.VISIBLE);
                    holder.titleItem.setVisibility(View.VISIBLE);
                }

                // The bottom line closes the group when the next record falls in another month.
                // Comparing the year as well keeps the same month of different years apart. With
                // March, March, April, row 1 shows no header, a short top line and a bottom line.
                if (current.get(Calendar.MONTH) == nextItem.get(Calendar.MONTH)
                        && nextItem.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
                    holder.bottomLine.setVisibility(View.GONE);
                } else {
                    holder.bottomLine.setVisibility(View.VISIBLE);
                }
            }
        }

        // The header text is set on every row, even when titleItem is hidden.
        holder.titleTime.setText(monthLabel(current)); // 标题时间
        holder.createTime.setText(formatTime(current)); // 制单时间
        holder.processType.setText(records.get(position).getType_lable());
        setHeadImage(holder.headImage);
        // "deposit" amounts get a leading plus sign; "raply" amounts are shown as stored.
        if ("deposit".equals(records.get(position).getType())) { // 充值
            holder.rechargeAmount.setText("+" + records.get(position).getAmount());
        } else if ("raply".equals(records.get(position).getType())) {
            holder.rechargeAmount.setText(records.get(position).getAmount());
        }

        // is_paid "1" shows the completed text and "0" the in-progress text.
        if ("1".equals(records.get(position).getIs_paid())) {
            holder.payStatus.setText(context.getResources().getString(R.string.deposit_adapter_complete)); // 处理完成
        } else if ("0".equals(records.get(position).getIs_paid())) {
            holder.payStatus.setText(context.getResources().getString(R.string.deposit_adapter_running)); // 处理中
        }

        // A new listener per bind, so a recycled row opens the record at its current position.
        holder.reItem.setOnClickListener(new RechargeClickListener(this,position));
        return convertView;
    }

    private void setHeadImage(ImageView imageView) {
        /** 读取头像图片 */
        if (avatar != null) {
            imageView.setImageBitmap(avatar);
        } else {
            imageView.setImageResource(R.drawable.profile_no_avarta_icon_light);
        }
    }

    /**
     * Builds a relative timestamp. A different year gives yyyy-MM-dd, the same day gives the today
     * label plus HH:mm, one day earlier gives the yesterday label plus HH:mm, and anything else
     * gives MM-dd. If today is day 64 and the record is day 63 at 9:05, the result is the
     * yesterday label plus "09:05". A record from the last day of the previous year takes the
     * full-date branch.
     */
    public String formatTime(Calendar calendar) {
        // 格式化时间的方法。
        String date = (calendar.get(Calendar.MONTH) + 1 < 10) ? "0" + (calendar.get(Calendar.MONTH) + 1) : (calendar
                .get(Calendar.MONTH) + 1) + "";
        Calendar todayCalendar = Calendar.getInstance();

        if (todayCalendar.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) { // 非本年份，显示完整的年月日格式。
            date = calendar.get(Calendar.YEAR) + "-" + twoDigits(calendar.get(Calendar.MONTH) + 1) + "-"
                    + twoDigits(calendar.get(Calendar.DAY_OF_MONTH));
        } else if (todayCalendar.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
            date = resources.getString(R.string.today) + twoDigits(calendar.get(Calendar.HOUR_OF_DAY)) + ":"
                    + twoDigits(calendar.get(Calendar.MINUTE));
        } else if ((todayCalendar.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR)) == 1) {
            date = resources.getString(R.string.yesterday) + twoDigits(calendar.get(Calendar.HOUR_OF_DAY)) + ":"
                    + twoDigits(calendar.get(Calendar.MINUTE));
        } else {
            date = twoDigits(calendar.get(Calendar.MONTH) + 1) + "-" + twoDigits(calendar.get(Calendar.DAY_OF_MONTH));
        }

        return date;
    }

    /**
     * Pads single digits: 7 gives "07" and 12 gives "12".
     */
    private String twoDigits(int n) {
        return n < 10 ? "0" + n : "" + n;
    }

    /**
     * Returns "本月" when the year and month match now, otherwise the month number followed by 月.
     * Calendar months start at zero, so MONTH 1 gives "2月". The year is not shown, so the same
     * month in different years gets the same label.
     */
    public String monthLabel(Calendar calendar) {

        String day = calendar.get(Calendar.MONTH) + 1 + "月";

        Calendar temp = Calendar.getInstance();

        if (temp.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) { // 判断年
            if (temp.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) { // 判断月份
                return "本月";
            } else {
                day = calendar.get(Calendar.MONTH) + 1 + "月";
                return day;
            }

        } else {
            day = calendar.get(Calendar.MONTH) + 1 + "月";
            return day;
        }

    }

    /**
     * Holds one row's child views so that recycled rows skip findViewById.
     */
    class RechargeViewHolder {
        View       bottomLine;
        View       topLine;
        View       topShortLine;
        ImageView  headImage;
        LinearLayout titleItem;
        TextView   titleTime;
        TextView   processType;
        TextView   rechargeAmount;
        TextView   createTime;
        TextView   payStatus;
        LinearLayout reItem;
    }

}
