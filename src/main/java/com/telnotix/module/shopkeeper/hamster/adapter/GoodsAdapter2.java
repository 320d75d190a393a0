/*
 * Renders GOODS items as rows with image, name, price, clicks and time, where the price and
 * promotion badge come from DateUtils.getPromotionStatus on the item's formatted promotion dates.
 * Two public modes shape each row: saleType picks an off-sale button, an on-sale button or none,
 * and checkMode hides or shows the check area. Delete, select and sale taps go through small
 * package-level listener classes that read onItemClickListener at click time and report the row
 * position, while a tap on the check area flips GOODS.choose and refreshes the list. One holder
 * field is reused across getView calls, so it is valid only during the current bind.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.GOODS;
import com.telnotix.module.shopkeeper.util.DateUtils;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GoodsAdapter2 extends BaseAdapter {
    /**
     * Static, so a single map is shared by every GoodsAdapter2 instance; getView stores false
     * under each position it binds.
     */
    public static Map<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();
    private Context context;
    /**
     * Any value other than 1 or 2 leaves the check area's visibility as the inflated or recycled
     * row had it.
     */
    public int checkMode = 1;//1-隐藏选择框，2-显示选择框
    public ArrayList<GOODS> goodsList;

    /**
     * The switch in getView has no default, so any other value leaves the sale button and its text
     * as the recycled row had them.
     */
    public int saleType = 1;//1-显示下架按钮，2-显示上架按钮，3-隐藏按钮
    private LayoutInflater inflater;
    /**
     * Reassigned on every getView call; it refers to the row being bound only until the next call.
     */
    GoodsViewHolder holder;
    private String saleState;
    /**
     * Passed straight as the width of itemRight's LayoutParams, so it is in pixels; 0 gives that
     * pane zero width.
     */
    public int itemWidth = 0;
    /**
     * Keeps the caller's list itself, so later changes to it are what getCount and getView see.
     */
    public GoodsAdapter2(final Context context, final ArrayList<GOODS> arrayList, final int saleType, final int checkMode, final int itemWidth) {
        this.context = context;
        this.goodsList = arrayList;
        this.checkMode = checkMode;
        this.saleType = saleType;
        this.itemWidth = itemWidth;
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
        // Ids are row positions, so an item's id changes when rows are inserted or removed above
        // it.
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
            holder = new GoodsViewHolder();
            // Inflating with a null parent means the root's XML layout width and height are not
            // applied; the list supplies its own params.
            convertView = inflater.inflate(R.layout.sk_goods_item, null);
            holder.goodsImage = (ImageView) convertView.findViewById(R.id.iv_good);
            holder.promoteImage = (ImageView) convertView.findViewById(R.id.iv_promote);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_account);
            holder.saleText = (TextView) convertView.findViewById(R.id.tv_sale);
            holder.clicksText = (TextView) convertView.findViewById(R.id.tv_click);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.bottomShortLine = convertView.findViewById(R.id.bottom_short_line);
            holder.bottomLongLine = convertView.findViewById(R.id.bottom_long_line);
            holder.shopCarCheckItem = (LinearLayout) convertView.findViewById(R.id.shop_car_check_item);
            holder.itemRight = (LinearLayout) convertView.findViewById(R.id.item_right);
            holder.goodsItemLeft = (LinearLayout) convertView.findViewById(R.id.goods_item_left);
            holder.selecterItemLeft = (LinearLayout) convertView.findViewById(R.id.selecter_item_left);
            holder.llDelete = (RelativeLayout) convertView.findViewById(R.id.ll_delete);
            holder.shopCarCheckItem = (LinearLayout) convertView.findViewById(R.id.shop_car_check_item);
            holder.llSale = (RelativeLayout) convertView.findViewById(R.id.ll_sale);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.shop_car_item_del);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }
        // Set on every bind so recycled rows also pick up the current itemWidth: the left pane
        // matches its parent and the right pane is itemWidth pixels wide.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        holder.goodsItemLeft.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(itemWidth,ViewGroup.LayoutParams.MATCH_PARENT);
        holder.itemRight.setLayoutParams(layoutParams2);
        // Only the last row shows the long divider; with 5 goods, position 4 gets it and 0 to 3
        // get the short one. Both views are set each time because rows are recycled.
        if (position == goodsList.size() - 1) {
            holder.bottomShortLine.setVisibility(View.GONE);
            holder.bottomLongLine.setVisibility(View.VISIBLE);
        } else {
            holder.bottomShortLine.setVisibility(View.VISIBLE);
            holder.bottomLongLine.setVisibility(View.GONE);
        }

        // Promotion logic runs only when both formatted dates are non-empty (TextUtils.isEmpty
        // also treats null as empty). Status 2 shows the promote price with the promote badge, 1
        // and 3 show the shop price with the offline badge, and 0 hides the badge. Any other
        // status matches no case, so the price and badge keep the recycled row's values.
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

        // getTime must not return null here. Strings longer than 10 characters are cut to their
        // first 11, so a 19-character value becomes 11 characters, while 10 or fewer are shown
        // unchanged.
        String formatTime = goods.getTime();
        if (formatTime.length() > 10) {
            formatTime = formatTime.substring(0, 11);
        }

        holder.timeText.setText(formatTime);
        // saleState is set only for types 1 and 2; type 3 hides the button, clears its text and
        // leaves saleState as it was.
        switch (saleType) {
            case 1:
                holder.llSale.setVisibility(View.VISIBLE);
                holder.saleText.setText(context.getResources().getString(R.string.sk_off_sale));
                saleState = "offline";
                break;
            case 2:
                holder.llSale.setVisibility(View.VISIBLE);
                holder.saleText.setText(context.getResources().getString(R.string.sk_to_on_sale));
                saleState = "online";
                break;
            case 3:
                holder.llSale.setVisibility(View.GONE);
                holder.saleText.setText("");
                break;
        }
        // Every bind overwrites this position's entry in the shared static map with false,
        // whatever the item's choose flag is.
        checkedMap.put(position, false);
        holder.shopCarCheckItem = (LinearLayout) convertView.findViewById(R.id.shop_car_check_item);
        if (checkMode == 1) {
            holder.shopCarCheckItem.setVisibility(View.GONE);
        } else if (checkMode == 2) {
            holder.shopCarCheckItem.setVisibility(View.VISIBLE);
        }

        // goods.getImg() must be non-null, since its thumb is read directly.
        ImageHelper.getInstance(context).displayImage2(holder.goodsImage, goods.getImg().getThumb());
        //删除
        holder.llDelete.setOnClickListener(new DeleteClickListener(this,position));
        holder.selecterItemLeft.setOnClickListener(new SelectClickListener(this,position));
        holder.llSale.setOnClickListener(new SaleClickListener(this,position));
        // Unlike the other three targets, the check area does not call onItemClickListener; it
        // toggles choose and refreshes the list itself.
        holder.shopCarCheckItem.setOnClickListener(new CheckToggleListener(this,goods));
        // The background follows the choose flag: chosen rows get BgColor; unchosen rows get white
        // in checkMode 2, and otherwise the pressable selector drawable.
        boolean ischeck = goods.isChoose();
        holder.checkBox.setChecked(ischeck);
        if (ischeck) {
            holder.selecterItemLeft.setBackgroundColor(context.getResources().getColor(R.color.BgColor));
        }else {
            if (checkMode == 2) {
                holder.selecterItemLeft.setBackgroundColor(context.getResources().getColor(R.color.white));
            }else {
                holder.selecterItemLeft.setBackgroundResource(R.drawable.selecter_item_press);
            }
        }
        return convertView;
    }

    /**
     * Caches one row's child views in the row's tag so rebinding skips findViewById.
     */
    class GoodsViewHolder {
        private ImageView goodsImage, promoteImage;
        private TextView nameText, saleText, clicksText, timeText, priceText;
        private View bottomShortLine;
        private View bottomLongLine;
        private LinearLayout shopCarCheckItem,itemRight,goodsItemLeft,selecterItemLeft;
        private CheckBox checkBox;
        private RelativeLayout llDelete,llSale;
    }

   
   
    /**
     * Package-private so the listener classes in this package can read it at click time; while it
     * is null, delete, select and sale taps do nothing.
     */
    OnGoodsItemClickListener onItemClickListener = null;

    /**
     * Can be set before or after rows are bound, because the per-row listeners look up this field
     * only when clicked.
     */
    public void setOnItemClickListener(OnGoodsItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * One callback serves delete, select and sale taps, so the receiver tells them apart by the
     * view passed in.
     */
    public interface OnGoodsItemClickListener {
        /*点击事件*/
        public void onItemClick(View view, int position);
    }
}
