/*
 * Binds a list of ShopInfo into rows that show a shop's name, distance, hours, notice, logo, a
 * self-run tag, a favour grid, and up to three goods with a more/close bar. getView recycles rows
 * through a ViewHolder kept in the view's tag and filled by ButterKnife. It then sets text, images
 * and visibility from the shop at that position. The goods part switches between a three-slot
 * preview and a full list according to shop.isExpanded(), which getView only reads. Click
 * listeners built for each row receive this adapter and that row's shop.
 */
package com.telnotix.module.shops.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.RecommendGoods;
import com.telnotix.base.model.ShopInfo;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.MyGridView;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.goods.adapter.FavourAdapter;
import com.telnotix.utils.GeoUtil;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.TextBinder;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class ShoplistAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, read resources, and build the inner favour and goods adapters.
     */
    Context context;
    public ArrayList<ShopInfo> shops;
    /**
     * Together with favourAdapter, this holds only the adapter created for the most recently bound
     * row; each row's list or grid keeps its own reference through setAdapter.
     */
    private GoodsInShopsAdapter goodsAdapter;
    /**
     * Labels for the goods toggle bar, read once from resources in the constructor and reused for
     * every row.
     */
    private String moreLabel;
    private String closeLabel;
    private FavourAdapter favourAdapter;

    @Override
    public Object getItem(int position) {
        return getShop(position);
    }

    /**
     * The list is kept by reference, so the caller and the adapter share the same ShopInfo items.
     */
    public ShoplistAdapter(Context context, ArrayList<ShopInfo> shops) {
        this.context = context;
        this.shops = shops;
        Resources res = context.getResources();
        this.closeLabel = res.getString(R.string.shoplist_close);
        this.moreLabel = res.getString(R.string.shoplist_more);
    }

    @Override
    public int getCount() {
        // The list view asks for exactly this many rows. A change to shops appears only after the
        // list is refreshed, for example through notifyDataSetChanged.
        return shops.size();
    }

    public ShopInfo getShop(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when shops is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Throws IndexOutOfBoundsException if position is outside shops.
        final ShopInfo shop = shops.get(position);
        ViewHolder holder = null;

        // A null convertView means a new row: inflate the layout, bind a holder, and store it in
        // the tag so a recycled row can fetch it instead of looking the views up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_list_new_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the last row shows bottomView. The else branch must reset it to GONE because a
        // recycled row may previously have been the last one.
        if (position == shops.size() - 1) {
            holder.bottomView.setVisibility(View.VISIBLE);
        } else {
            holder.bottomView.setVisibility(View.GONE);
        }

        // 店铺
        // 店铺名称
        holder.shopdetailShopName.setText(shop.getShopName());
        // 店铺距离
        holder.tvShopDistance.setText(GeoUtil.formatDistance(shop.getDistance()));
        // 营业时间
        holder.tvShopTime.setText(shop.getShopTime());
        //公告文字
        holder.tvShopNotice.setText(shop.getShopNotice());

        // 自营
        if (shop.getManageMode().equals("self")) {
            // The self-run tag shows only when the manage mode equals "self" exactly; the
            // comparison is case-sensitive.
            holder.tvShopManageMode.setVisibility(View.VISIBLE);
        } else {
            holder.tvShopManageMode.setVisibility(View.GONE);
        }

        // 店铺图标
        ImageLoader2.getInstance().displayImage(holder.ivShopLogo, shop.getShopLogo());

        // 店铺优惠活动
        if (shop.getFavours().size() > 0) {
            // A new FavourAdapter is built on every bind from this shop's favours. When there are
            // none, the whole favour item is hidden.
            holder.llGoodsdetailFavourItem.setVisibility(View.VISIBLE);
            favourAdapter = new FavourAdapter(context, shop.getFavours());
            holder.mgvFavour.setAdapter(favourAdapter);
        } else {
            holder.llGoodsdetailFavourItem.setVisibility(View.GONE);
        }

        // 商品
        int imgnum = shop.getGoodsList().size();
        // With no goods, the whole goods part is hidden and all slot and bar handling below is
        // skipped.
        if (imgnum > 0) {
            holder.llShopGoodsGoodspart.setVisibility(View.VISIBLE);
            // Expanded rows show the full list, the close label and an up arrow; collapsed rows
            // show the three-slot preview, the more label and a down arrow.
            if (shop.isExpanded()) {
                holder.llShopGoodsItemLess3.setVisibility(View.GONE);
                holder.mlvShopGoods.setVisibility(View.VISIBLE);
                holder.tvShopGoodsBottom.setText(closeLabel);
                holder.ivShopGoodsArrow.setImageResource(R.drawable.arrow_up);
            } else {
                holder.llShopGoodsItemLess3.setVisibility(View.VISIBLE);
                holder.mlvShopGoods.setVisibility(View.GONE);
                // The number in brackets is the goods beyond the three preview slots; for example,
                // 7 goods gives moreLabel + "(4)". The bar holding this text is shown only when
                // there are more than 3 goods.
                holder.tvShopGoodsBottom.setText(moreLabel + "(" + (imgnum - 3) + ")");
                holder.ivShopGoodsArrow.setImageResource(R.drawable.arrow_down);
            }

            //第一个商品
            holder.llShopGoodsItem1.setVisibility(View.VISIBLE);
            // Slot one is always filled here because imgnum is at least 1. Each slot reads the
            // name, the thumbnail photo and the price from the goods at the same index.
            holder.tvShopGoodsName1.setText(shop.getGoodsList().get(0).getName());
            ImageLoader2.getInstance().displayImage(holder.ivShopGoods1, shop.getGoodsList().get(0).getPhoto().getThumb());
            TextBinder.bindPrice(holder.tvShopGoodsPrice1, shop.getGoodsList().get(0));

            //第二个商品
            if (imgnum > 1) {
                // Slots two and three are hidden when the shop has fewer goods, so a recycled row
                // does not show the previous shop's goods there.
                holder.llShopGoodsItem2.setVisibility(View.VISIBLE);
                holder.tvShopGoodsName2.setText(shop.getGoodsList().get(1).getName());
                ImageLoader2.getInstance().displayImage(holder.ivShopGoods2, shop.getGoodsList().get(1).getPhoto().getThumb());
                TextBinder.bindPrice(holder.tvShopGoodsPrice2, shop.getGoodsList().get(1));
            } else {
                holder.llShopGoodsItem2.setVisibility(View.GONE);
            }

            //第三个商品
            if (imgnum > 2) {
                holder.llShopGoodsItem3.setVisibility(View.VISIBLE);
                holder.tvShopGoodsName3.setText(shop.getGoodsList().get(2).getName());
                ImageLoader2.getInstance().displayImage(holder.ivShopGoods3, shop.getGoodsList().get(2).getPhoto().getThumb());
                TextBinder.bindPrice(holder.tvShopGoodsPrice3, shop.getGoodsList().get(2));
            } else {
                holder.llShopGoodsItem3.setVisibility(View.GONE);
            }

            if (imgnum > 2) {
                holder.llShopGoodsItem3.setVisibility(View.VISIBLE);
                holder.tvShopGoodsName3.setText(shop.getGoodsList().get(2).getName());
                TextBinder.bindPrice(holder.tvShopGoodsPrice3, shop.getGoodsList().get(2));
            } else {
                holder.llShopGoodsItem3.setVisibility(View.GONE);
            }


            //是否加载更多商品信息
            if (imgnum > 3) {
                //显示更多栏目
                holder.rlShopGoodsBottom.setVisibility(View.VISIBLE);
                // The full list gets a new GoodsInShopsAdapter over all of the shop's goods,
                // including the three already shown in the preview slots.
                goodsAdapter = new GoodsInShopsAdapter(context, shop.getGoodsList());
                holder.mlvShopGoods.setAdapter(goodsAdapter);
            } else {
                //不显示更多栏目
                holder.rlShopGoodsBottom.setVisibility(View.GONE);
            }

        } else {
            //店铺商品部分整体隐藏
            holder.llShopGoodsGoodspart.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, so a recycled row's clicks act on this row's shop.
        // They are set even when the slot or bar is hidden.
        holder.llShopGoodsItem1.setOnClickListener(new ShopListFirstGoodsClickListener(this, shop));
        holder.llShopGoodsItem2.setOnClickListener(new ShopListSecondGoodsClickListener(this, shop));
        holder.llShopGoodsItem3.setOnClickListener(new ShopListThirdGoodsClickListener(this, shop));
        holder.llShopGoodsShoppart.setOnClickListener(new ShopListMerchantClickListener(this, shop));
        holder.rlShopGoodsBottom.setOnClickListener(new ShopListFavoriteToggleClickListener(this, shop));

        return convertView;
    }

    /**
     * Holds the row's views. Every field is filled by ButterKnife.bind in the constructor, which
     * fails if the inflated layout lacks any of these ids.
     */
    static class ViewHolder {
        @BindView(R.id.shopdetail_shop_name)
        TextView shopdetailShopName;
        @BindView(R.id.tv_shop_distance)
        TextView tvShopDistance;
        @BindView(R.id.tv_shop_manage_mode)
        TextView tvShopManageMode;
        @BindView(R.id.ll_shop_category_item)
        LinearLayout llShopCategoryItem;
        @BindView(R.id.mgv_favour)
        MyGridView mgvFavour;
        @BindView(R.id.ll_goodsdetail_favour_item)
        LinearLayout llGoodsdetailFavourItem;

        @BindView(R.id.ll_shop_goods_shoppart)
        LinearLayout llShopGoodsShoppart;


        //第一个商品图片
        @BindView(R.id.iv_shop_goods1)
        ImageView ivShopGoods1;
        //第一个商品名字
        @BindView(R.id.tv_shop_goods_name1)
        TextView tvShopGoodsName1;
        //第一个商品价格
        @BindView(R.id.tv_shop_goods_price1)
        TextView tvShopGoodsPrice1;
        //第一个整体的布局
        @BindView(R.id.ll_shop_goods_item1)
        LinearLayout llShopGoodsItem1;

        //第二个商品图片
        @BindView(R.id.iv_shop_goods2)
        ImageView ivShopGoods2;
        //第二个商品名字
        @BindView(R.id.tv_shop_goods_name2)
        TextView tvShopGoodsName2;
        //第二个商品价格
        @BindView(R.id.tv_shop_goods_price2)
        TextView tvShopGoodsPrice2;
        //第二个整体的布局
        @BindView(R.id.ll_shop_goods_item2)
        LinearLayout llShopGoodsItem2;

        //第三个商品图片
        @BindView(R.id.iv_shop_goods3)
        ImageView ivShopGoods3;
        //第三个商品名字
        @BindView(R.id.tv_shop_goods_name3)
        TextView tvShopGoodsName3;
        //第三个商品价格
        @BindView(R.id.tv_shop_goods_price3)
        TextView tvShopGoodsPrice3;
        //第三个整体的布局
        @BindView(R.id.ll_shop_goods_item3)
        LinearLayout llShopGoodsItem3;

        //展开的列表
        @BindView(R.id.mlv_shop_goods)
        MyListView mlvShopGoods;


        //收起时的商品布局
        @BindView(R.id.ll_shop_goods_item_less3)
        LinearLayout llShopGoodsItemLess3;

        //切换按钮
        @BindView(R.id.tv_shop_goods_bottom)
        TextView tvShopGoodsBottom;
        //切换按钮的箭头
        @BindView(R.id.iv_shop_goods_arrow)
        ImageView ivShopGoodsArrow;
        //切换按钮的整体布局
        @BindView(R.id.rl_shop_goods_bottom)
        RelativeLayout rlShopGoodsBottom;


        //商品布局
        @BindView(R.id.ll_shop_goods_goodspart)
        LinearLayout llShopGoodsGoodspart;


        //店铺logo
        @BindView(R.id.iv_shop_logo)
        CircleImage ivShopLogo;

        /**
         * Made visible only on the last row by getView.
         */
        @BindView(R.id.bottom_view)
        View bottomView;

        @BindView(R.id.tv_shop_time)
        TextView tvShopTime;

        @BindView(R.id.tv_shop_notice)
        TextView tvShopNotice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
