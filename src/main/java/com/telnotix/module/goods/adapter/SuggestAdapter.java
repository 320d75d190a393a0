/*
 * Shows suggested goods two to a list row: row p shows goods[2p] on the left and goods[2p+1] on
 * the right, in square image boxes sized from the smaller screen side. getView reuses rows through
 * a ViewHolder whose fields ButterKnife binds, and shows the top header only on row 0. For each
 * half that has an item, it fills the name, seller, price (through TextBinder) and thumbnail
 * (through ImageLoader2). It also attaches click listeners that receive this adapter and that
 * item.
 */
package com.telnotix.module.goods.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.telnotix.utils.TextBinder;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SuggestAdapter extends BaseAdapter {
    private ArrayList<GoodsInfo> goods;
    Context context;
    /**
     * 商品间距
     */
    private final int itemDistance;

    public SuggestAdapter(Context context, ArrayList<GoodsInfo> goods) {
        this.context = context;
        this.goods = goods;
        // getDimension returns pixels as a float; the cast truncates it once at construction.
        itemDistance = (int) context.getResources().getDimension(R.dimen.suggest_item_distance);
    }

    /**
     * Swaps the list reference only. The list view sees the new list once the adapter's data-set
     * change is reported.
     */
    public void setGoods(ArrayList<GoodsInfo> goods) {
        this.goods = goods;
    }

    @Override
    public int getCount() {

        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // ViewHolder's constructor binds its fields, so a new row is fully wired before it is
        // stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Recycled rows keep their last header visibility, so both branches are needed.
        if (position == 0) {
            holder.goodsItemTop.setVisibility(View.VISIBLE);
        } else {
            holder.goodsItemTop.setVisibility(View.GONE);
        }
        // 根据屏幕大小计算商品图片大小
        ViewGroup.LayoutParams layoutParams = holder.llSuggestGoodImgLeft.getLayoutParams();
        // For example, a smaller screen side of 1080 and a distance of 30 give (1080 − 30) / 2 =
        // 525, for a 525 × 525 box.
        layoutParams.width = (getMinScreenSize() - itemDistance) / 2;
        layoutParams.height = layoutParams.width;
        holder.llSuggestGoodImgLeft.setLayoutParams(layoutParams);
        // Both boxes receive the same LayoutParams object, so they always share one size.
        holder.llSuggestGoodImgRight.setLayoutParams(layoutParams);
        // 左边商品 右边商品
        GoodsInfo goodsLeft = null;
        GoodsInfo goodsRight = null;
        // For example, with 5 items row 2 gets item 4 on the left and nothing on the right, and
        // row 3 finds neither.
        if (position * 2 < goods.size()) {
            goodsLeft = goods.get(position * 2);
        }
        if (position * 2 + 1 < goods.size()) {
            goodsRight = goods.get(position * 2 + 1);
        }
        if (null == goodsLeft) {//左边没有对应的商品时，隐藏整个item的内容
            holder.llBothItem.setVisibility(View.GONE);
        } else {
            holder.llBothItem.setVisibility(View.VISIBLE);
            // getManageMode must not be null here, since equals is called on it. The badge
            // visibility and the name are both set in every case, because a recycled row may carry
            // the other mode's state.
            if (goodsLeft.getManageMode().equals("self")){
                holder.tvShopManageModeLeft.setVisibility(View.VISIBLE);
                holder.suggestGoodNameLeft.setText("        " + goodsLeft.getName());
            }else {
                holder.tvShopManageModeLeft.setVisibility(View.GONE);
                holder.suggestGoodNameLeft.setText(goodsLeft.getName());
            }
            holder.suggestShopNameLeft.setText(goodsLeft.getSellerName());
            TextBinder.bindPrice(holder.suggestGoodPriceLeft, goodsLeft);
            // Loads the thumbnail URL from the item's image into the left image view.
            ImageLoader2.getInstance(context).displayImage(holder.suggestGoodImgLeft, goodsLeft.getImg().getThumb());

            holder.llSuggestItemLeft.setOnClickListener(new SuggestGoodsClickListener(this,goodsLeft));
            holder.suggestShopNameLeft.setOnClickListener(new SuggestShopClickListener(this,goodsLeft));
            if (null == goodsRight) {
                // INVISIBLE rather than GONE keeps the right half's space in the row.
                holder.llSuggestItemRight.setVisibility(View.INVISIBLE);
            } else {
                holder.llSuggestItemRight.setVisibility(View.VISIBLE);
                if (goodsRight.getManageMode().equals("self")){
                    holder.tvShopManageModeRight.setVisibility(View.VISIBLE);
                    holder.suggestGoodNameRight.setText("        " + goodsRight.getName());
                }else {
                    holder.tvShopManageModeRight.setVisibility(View.GONE);
                    holder.suggestGoodNameRight.setText(goodsRight.getName());
                }
                holder.suggestShopNameRight.setText(goodsRight.getSellerName());
                TextBinder.bindPrice(holder.suggestGoodPriceRight, goodsRight);
                ImageLoader2.getInstance(context).displayImage(holder.suggestGoodImgRight, goodsRight.getImg().getThumb());

                // The right half gets its listeners with the same two arguments as the left.
                holder.llSuggestItemRight.setOnClickListener(new SuggestGoodsItemClickListener(this,goodsRight));
                holder.suggestShopNameRight.setOnClickListener(new SuggestShopItemClickListener(this,goodsRight));
            }
        }

        return convertView;
    }

    /**
     * Uses the smaller of the display's width and height, so the image size is the same in
     * portrait and landscape. context must be an Activity or the cast throws.
     */
    public int getMinScreenSize() {
        return Math.min(((Activity) context).getWindowManager().getDefaultDisplay().getWidth(),
                ((Activity) context).getWindowManager().getDefaultDisplay().getHeight());
    }

    /**
     * The fields are package-private so that the binder in this package can assign and clear them.
     */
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
        @BindView(R.id.tv_shop_manage_mode_left)
        TextView tvShopManageModeLeft;
        @BindView(R.id.ll_suggest_item_left)
        LinearLayout llSuggestItemLeft;//左边的商品布局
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
        @BindView(R.id.tv_shop_manage_mode_right)
        TextView tvShopManageModeRight;
        @BindView(R.id.ll_suggest_item_right)
        LinearLayout llSuggestItemRight;//右边的商品布局
        @BindView(R.id.ll_both_item)
        LinearLayout llBothItem;
        @BindView(R.id.goods_item_top)
        View goodsItemTop;

        ViewHolder(View view) {
            // Looks up and assigns every annotated field from the row's root view.
            ButterKnife.bind(this, view);
        }
    }
}
