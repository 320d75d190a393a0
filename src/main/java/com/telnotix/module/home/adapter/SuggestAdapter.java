/*
 * Feeds an AdapterView where each row shows two GoodsInfo entries side by side, with row p taking
 * entries 2p and 2p+1. getView reuses or inflates the row and sizes both square image containers
 * from the shorter screen side. It then fills each column with name, seller, price, thumbnail, and
 * click listeners on the item and the seller name; the price falls back from the promote price to
 * the shop price and then to "免费". Rows without a left entry are collapsed, and a missing right
 * entry leaves its column blank.
 */
package com.telnotix.module.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.GoodsInfo;
import com.telnotix.expand.common.SelectableRoundedImageView;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SuggestAdapter extends BaseAdapter {
    Context context;
    /**
     * Starts empty rather than null, so getCount returns 0 until goods are added.
     */
    private ArrayList<GoodsInfo> items = new ArrayList<GoodsInfo>();
    private int sideMargin;

    /**
     * Counts entries, not rows, while each row uses two entries. With 5 entries, rows 0 to 2 show
     * goods and rows 3 and 4 find no left entry and are hidden.
     */
    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {
        return items.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_item, null);
            holder = new ViewHolder(convertView);
            // The holder rides on the view's tag so a reused convertView skips the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //图片宽高初始化
        ViewGroup.LayoutParams params = holder.llSuggestGoodImgLeft.getLayoutParams();
        // Both images get the same square size from the shorter screen side. For example, on
        // 1080x1920 with sideMargin 40, width = (1080-40)/2 = 520 and height is set to 520 as
        // well. The same params object is applied to both containers.
        params.width = (getScreenSize() - sideMargin) / 2;
        params.height = params.width;
        holder.llSuggestGoodImgLeft.setLayoutParams(params);
        holder.llSuggestGoodImgRight.setLayoutParams(params);


        // With 5 entries, position 2 gives left index 4 and right index 5, which is past the end,
        // so right is null. Position 3 gives left index 6, so both are null.
        GoodsInfo leftGoods = position * 2 < items.size() ? items.get(position * 2) : null;
        GoodsInfo rightGoods = position * 2 + 1 < items.size() ? items.get(position * 2 + 1) : null;

        // GONE removes the row's space; VISIBLE is restored in the other branch because a reused
        // row may have been hidden before.
        if (leftGoods == null) {
            //需要隐藏掉整个item
            holder.llBothItem.setVisibility(View.GONE);
        } else {

            holder.llBothItem.setVisibility(View.VISIBLE);
            holder.suggestGoodNameLeft.setText(leftGoods.getName());
            holder.suggestShopNameLeft.setText(leftGoods.getSellerName());

            String promotePrice = leftGoods.getPromotePrice();
            String shopPrice = leftGoods.getShopPrice();
            // Falls back to the shop price when the promote price is empty, parses to 0 or is
            // already "免费". For example, promote "0" with shop "25" shows "25", while an empty
            // promote price with a shop price parsing to 0 shows "免费".
            if (TextUtils.isEmpty(promotePrice) || PriceUtils.parsePrice(promotePrice) == 0 || promotePrice.equals("免费")) {
                if (PriceUtils.parsePrice(shopPrice) == 0)
                    shopPrice = "免费";
                holder.suggestGoodPriceLeft.setText(shopPrice);
            } else {
                holder.suggestGoodPriceLeft.setText(promotePrice);
            }
            ImageLoader2.getInstance(context).displayImage(holder.suggestGoodImgLeft, leftGoods.getImg().getThumb());
            holder.llSuggestItemLeft.setOnClickListener(new SuggestClickListener(this, leftGoods));
            holder.suggestShopNameLeft.setOnClickListener(new MerchantClickListener(this, leftGoods));

            // INVISIBLE, unlike GONE, keeps the right column's space so a lone left entry stays at
            // half width.
            if (rightGoods == null) {
                //需要隐藏掉第二个商品
                holder.llSuggestItemRight.setVisibility(View.INVISIBLE);
            } else {
                // Restored because a reused row may have had its right column hidden.
                holder.llSuggestItemRight.setVisibility(View.VISIBLE);
                holder.suggestGoodNameRight.setText(rightGoods.getName());
                holder.suggestShopNameRight.setText(rightGoods.getSellerName());

                promotePrice = rightGoods.getPromotePrice();
                shopPrice = rightGoods.getShopPrice();

                if (rightGoods.getActivityType().equals("GENERAL_GOODS")) {
                    holder.suggestGoodPriceRight.setText(rightGoods.getShopPrice());
                } else if (TextUtils.isEmpty(rightGoods.getPromoteEndDate())) {
                }
                // Same promote-to-shop-to-"免费" fallback as the left column, and its text is what
                // the right price finally shows.
                if (TextUtils.isEmpty(promotePrice) || PriceUtils.parsePrice(promotePrice) == 0 || promotePrice.equals("免费")) {
                    if (PriceUtils.parsePrice(shopPrice) == 0) {
                        shopPrice = "免费";
                    }
                    holder.suggestGoodPriceRight.setText(shopPrice);

                } else {
                    holder.suggestGoodPriceRight.setText(promotePrice);
                }
                ImageLoader2.getInstance(context).displayImage(holder.suggestGoodImgRight, rightGoods.getImg().getThumb());
                holder.llSuggestItemRight.setOnClickListener(new GoodsClickListener(this, rightGoods));
                holder.suggestShopNameRight.setOnClickListener(new ShopClickListener(this, rightGoods));
            }
        }
        return convertView;
    }

    public int getScreenSize() {
        // The context must be an Activity or these casts throw ClassCastException. Taking the
        // smaller side keeps the image size the same in portrait and landscape.
        int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        int result = Math.min(screenWidth, screenHeight);
        return result;
    }

    static class ViewHolder {
        @BindView(R.id.suggest_good_img_left)
        SelectableRoundedImageView suggestGoodImgLeft;
        @BindView(R.id.ll_suggest_good_img_left)
        LinearLayout llSuggestGoodImgLeft;
        @BindView(R.id.suggest_shop_name_left)
        TextView suggestShopNameLeft;
        @BindView(R.id.suggest_good_name_left)
        TextView suggestGoodNameLeft;
        @BindView(R.id.suggest_good_price_left)
        TextView suggestGoodPriceLeft;
        @BindView(R.id.ll_suggest_item_left)
        LinearLayout llSuggestItemLeft;
        @BindView(R.id.suggest_good_img_right)
        SelectableRoundedImageView suggestGoodImgRight;
        @BindView(R.id.ll_suggest_good_img_right)
        LinearLayout llSuggestGoodImgRight;
        @BindView(R.id.suggest_shop_name_right)
        TextView suggestShopNameRight;
        @BindView(R.id.suggest_good_name_right)
        TextView suggestGoodNameRight;
        @BindView(R.id.suggest_good_price_right)
        TextView suggestGoodPriceRight;
        @BindView(R.id.ll_suggest_item_right)
        LinearLayout llSuggestItemRight;
        @BindView(R.id.ll_both_item)
        LinearLayout llBothItem;

        /**
         * ButterKnife fills the fields straight from the row view, so they are set before getView
         * reads them.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
