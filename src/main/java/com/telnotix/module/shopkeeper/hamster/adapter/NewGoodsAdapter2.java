/*
 * Renders GOODS items as rows showing image, name, stock, sales volume and price, with hot, new
 * and best icons and an optional more icon. The price follows DateUtils.getPromotionStatus as in
 * GoodsAdapter2, but no promotion badge is drawn. checkMode hides or shows the check area, and
 * each row's background reflects its item's choose flag. Taps on the check area, the row body and
 * the more icon go through package-level listener classes that forward the row position to one
 * OnNewGoodsItemClickListener, looked up at click time.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.GOODS;
import com.telnotix.module.shopkeeper.util.DateUtils;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewGoodsAdapter2 extends BaseAdapter {
    /**
     * Static, so one map is shared by every NewGoodsAdapter2 instance; getView writes false under
     * each position it binds.
     */
    public static Map<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Reassigned on every getView call; it refers only to the row currently being bound.
     */
    NewGoodsViewHolder holder;
    public int checkMode = 1;//1-隐藏选择框，2-显示选择框
    public ArrayList<GOODS> goodsList;
    private Resources resources;
    private String stockLabel;
    private String salesLabel;
    private boolean showMore;

    /**
     * Keeps the caller's list itself and resolves the stock and sales labels once here, so getView
     * only concatenates them.
     */
    public NewGoodsAdapter2(final Context context, final ArrayList<GOODS> arrayList, final int checkMode, boolean showMore) {
        this.context = context;
        this.goodsList = arrayList;
        this.checkMode = checkMode;
        this.showMore = showMore;

        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        stockLabel = resources.getString(R.string.sk_stock_with_colon);
        salesLabel = resources.getString(R.string.sk_sales_volume_with_colon);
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
        // Ids are row positions, so they shift when rows are inserted or removed above.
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
            holder = new NewGoodsViewHolder();
            // Inflated with a null parent, so the root's XML layout width and height are not
            // applied.
            convertView = inflater.inflate(R.layout.sk_new_goods_item, null);
            holder.goodsImage = (ImageView) convertView.findViewById(R.id.iv_good);
            holder.moreIcon = (ImageView) convertView.findViewById(R.id.iv_goodslist_more);
            holder.bestIcon = (ImageView) convertView.findViewById(R.id.iv_goodslist_is_best);
            holder.hotIcon = (ImageView) convertView.findViewById(R.id.iv_goodslist_is_hot);
            holder.newIcon = (ImageView) convertView.findViewById(R.id.iv_goodslist_is_new);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.stockText = (TextView) convertView.findViewById(R.id.tv_goodslist_stock);
            holder.salesText = (TextView) convertView.findViewById(R.id.tv_goodslist_sales_volume);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_account);
            holder.bottomShortLine = convertView.findViewById(R.id.bottom_short_line);
            holder.bottomLongLine = convertView.findViewById(R.id.bottom_long_line);
            holder.checkItem = (LinearLayout) convertView.findViewById(R.id.goodslist_check_item);
            holder.goodsItemLeft = (LinearLayout) convertView.findViewById(R.id.goods_item_left);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.goodslist_check_item_del);
            convertView.setTag(holder);
        } else {
            holder = (NewGoodsViewHolder) convertView.getTag();
        }


        // Only the last row gets the long divider; both views are set every time because rows are
        // recycled.
        if (position == goodsList.size() - 1) {
            holder.bottomShortLine.setVisibility(View.GONE);
            holder.bottomLongLine.setVisibility(View.VISIBLE);
        } else {
            holder.bottomShortLine.setVisibility(View.VISIBLE);
            holder.bottomLongLine.setVisibility(View.GONE);
        }

        // Only status 2 shows the promote price; statuses 0, 1 and 3, or missing dates, show the
        // shop price. Any other status leaves the recycled row's price text.
        if (!TextUtils.isEmpty(goods.getFormatted_promote_start_date()) && !TextUtils.isEmpty(goods.getFormatted_promote_end_date())) {
            switch (DateUtils.getPromotionStatus(goods.getFormatted_promote_start_date(), goods.getFormatted_promote_end_date())) {
                case 0:
                    holder.priceText.setText(goods.getShop_price());
                    break;
                case 1:
                    holder.priceText.setText(goods.getShop_price());
                    break;
                case 2:
                    holder.priceText.setText(goods.getPromote_price());
                    break;
                case 3:
                    holder.priceText.setText(goods.getShop_price());
                    break;
            }
        }else {
            holder.priceText.setText(goods.getShop_price());
        }

        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not the
        // more icon is shown.
        if (showMore) {
            holder.moreIcon.setVisibility(View.VISIBLE);
        }else {
            holder.moreIcon.setVisibility(View.INVISIBLE);
        }

        String stock = stockLabel+goods.getStock();
        holder.stockText.setText(stock);

        String sales_volume = salesLabel + goods.getSales_volume();
        holder.salesText.setText(sales_volume);

        // Each flag equal to 1 shows its icon and prepends six spaces to the name; with hot and
        // best set, the name starts after twelve spaces. Any value other than 1 hides the icon and
        // adds nothing.
        StringBuffer buffer = new StringBuffer();
        if (goods.getIs_hot() == 1) {
            buffer.append("      ");
            holder.hotIcon.setVisibility(View.VISIBLE);
        }else {
            holder.hotIcon.setVisibility(View.GONE);
        }

        if (goods.getIs_new() == 1) {
            buffer.append("      ");
            holder.newIcon.setVisibility(View.VISIBLE);
        }else {
            holder.newIcon.setVisibility(View.GONE);
        }

        if (goods.getIs_best() == 1) {
            buffer.append("      ");
            holder.bestIcon.setVisibility(View.VISIBLE);
        }else {
            holder.bestIcon.setVisibility(View.GONE);
        }
        buffer.append(goods.getName());

        holder.nameText.setText(buffer.toString());
        // Every bind overwrites this position in the shared static map with false, regardless of
        // the item's choose flag.
        checkedMap.put(position, false);
        holder.checkItem = (LinearLayout) convertView.findViewById(R.id.goodslist_check_item);
        // Values other than 1 or 2 leave the check area's visibility as the recycled row had it.
        if (checkMode == 1) {
            holder.checkItem.setVisibility(View.GONE);
        } else if (checkMode == 2) {
            holder.checkItem.setVisibility(View.VISIBLE);
        }

        // goods.getImg() must be non-null because its thumb is read directly.
        ImageLoader2.getInstance().displayImage(holder.goodsImage, goods.getImg().getThumb());
        // The check area only forwards the tap; any change to choose must be made by the receiver,
        // followed by a refresh.
        holder.checkItem.setOnClickListener(new CheckItemClickListener(this,position));
        boolean ischeck = goods.isChoose();
        holder.checkBox.setChecked(ischeck);
        // Chosen rows get BgColor; unchosen rows get white in checkMode 2 and the pressable
        // selector drawable otherwise.
        if (ischeck) {
            holder.goodsItemLeft.setBackgroundColor(context.getResources().getColor(R.color.BgColor));
        }else {
            if (checkMode == 2) {
                holder.goodsItemLeft.setBackgroundColor(context.getResources().getColor(R.color.white));
            }else {
                holder.goodsItemLeft.setBackgroundResource(R.drawable.selecter_newitem_press);
            }
        }
        // Listeners are rebuilt on every bind so each captures this row's position rather than
        // that of a recycled row.
        holder.goodsItemLeft.setOnClickListener(new SelectItemClickListener(this,position));
        holder.moreIcon.setOnClickListener(new MoreClickListener(this,position));
        return convertView;
    }


    /**
     * Caches one row's child views in its tag so rebinding skips findViewById.
     */
    class NewGoodsViewHolder {
        private ImageView goodsImage, moreIcon, hotIcon, newIcon, bestIcon;
        private TextView nameText, stockText,salesText, priceText;
        private View bottomShortLine;
        private View bottomLongLine;
        private LinearLayout checkItem,goodsItemLeft;
        private CheckBox checkBox;

    }

   
    /**
     * Package-private so this package's listener classes read it at click time; while it is null,
     * taps are ignored.
     */
    OnNewGoodsItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnNewGoodsItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * One callback serves check, row and more taps; the receiver tells them apart by the view
     * passed in.
     */
    public interface OnNewGoodsItemClickListener {
        /*点击事件*/
        public void onItemClick(View view, int position);
    }
}
