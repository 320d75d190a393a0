/*
 * Renders GOODS search results as display-only rows with image, name, price, clicks and time. The
 * price and promotion badge follow DateUtils.getPromotionStatus on the item's formatted promotion
 * dates, and only the last row gets the long divider. getView attaches no click listeners and has
 * no check mode.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.GOODS;
import com.telnotix.module.shopkeeper.util.DateUtils;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchGoodsAdapter extends BaseAdapter {
    /**
     * Static, so the map is shared by every SearchGoodsAdapter instance.
     */
    public static Map<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();
    private Context context;
    public ArrayList<GOODS> goodsList;
    private LayoutInflater inflater;
    /**
     * Reassigned on each getView call; it refers only to the row currently being bound.
     */
    SearchViewHolder holder;

    /**
     * Keeps the caller's list itself, so changes to it appear after the adapter is refreshed.
     */
    public SearchGoodsAdapter(final Context context, final ArrayList<GOODS> arrayList) {
        this.context = context;
        this.goodsList = arrayList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change when rows are inserted or removed above.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GOODS goods = goodsList.get(position);
        if (convertView == null) {
            holder = new SearchViewHolder();
            // Inflated with a null parent, so the root's XML layout width and height are not
            // applied.
            convertView = inflater.inflate(R.layout.sk_search_goods_item, null);
            holder.goodsImage = (ImageView) convertView.findViewById(R.id.iv_good);
            holder.promoteImage = (ImageView) convertView.findViewById(R.id.iv_promote);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_account);
            holder.saleText = (TextView) convertView.findViewById(R.id.tv_sale);
            holder.clicksText = (TextView) convertView.findViewById(R.id.tv_click);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.bottomShortLine = convertView.findViewById(R.id.bottom_short_line);
            holder.bottomLongLine = convertView.findViewById(R.id.bottom_long_line);
            convertView.setTag(holder);
        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }

        // With 3 results, only position 2 shows the long divider. Both lines are set on every bind
        // because rows are recycled.
        if (position == goodsList.size() - 1) {
            holder.bottomShortLine.setVisibility(View.GONE);
            holder.bottomLongLine.setVisibility(View.VISIBLE);
        } else {
            holder.bottomShortLine.setVisibility(View.VISIBLE);
            holder.bottomLongLine.setVisibility(View.GONE);
        }

        // Status 2 shows the promote price and the promote badge; 1 and 3 show the shop price with
        // the offline badge; 0 or missing dates hide the badge. Any other status leaves the
        // recycled row's badge and price unchanged.
        if (!TextUtils.isEmpty(goods.getFormatted_promote_start_date()) && !TextUtils.isEmpty(goods.getFormatted_promote_end_date())) {
            switch (DateUtils.getPromotionStatus(goods.getFormatted_promote_start_date(), goods.getFormatted_promote_end_date())) {
                case 0:
                    holder.promoteImage.setVisibility(View.GONE);
                    holder.priceText.setText(goods.getShop_price());
                    break;
                case 1:
                    holder.promoteImage.setVisibility(View.VISIBLE);
                    holder.promoteImage.setImageResource(R.drawable.sk_promotion_offline);
                    holder.priceText.setText(goods.getShop_price());
                    break;
                case 2:
                    holder.promoteImage.setVisibility(View.VISIBLE);
                    holder.promoteImage.setImageResource(R.drawable.sk_promote_list);
                    holder.priceText.setText(goods.getPromote_price());
                    break;
                case 3:
                    holder.promoteImage.setVisibility(View.VISIBLE);
                    holder.promoteImage.setImageResource(R.drawable.sk_promotion_offline);
                    holder.priceText.setText(goods.getShop_price());
                    break;
            }
        }else {
            holder.promoteImage.setVisibility(View.GONE);
            holder.priceText.setText(goods.getShop_price());
        }

        holder.nameText.setText(goods.getName());
        holder.clicksText.setText(goods.getClicks());

        // getTime must not return null. Strings longer than 10 characters keep their first 11, so
        // a 19-character value shows 11; shorter ones are shown as they are.
        String formatTime = goods.getTime();
        if (formatTime.length() > 10) {
            formatTime = formatTime.substring(0, 11);
        }

        holder.timeText.setText(formatTime);

        // goods.getImg() must be non-null, since its thumb is read directly.
        ImageHelper.getInstance(context).displayImage2(holder.goodsImage, goods.getImg().getThumb());
        return convertView;
    }

    /**
     * Caches one row's child views in its tag so rebinding skips findViewById.
     */
    class SearchViewHolder {
        private ImageView goodsImage, promoteImage;
        private TextView nameText, saleText, clicksText, timeText, priceText;
        private View bottomShortLine;
        private View bottomLongLine;
    }
}
