/*
 * Adapter for the home suggested-shop list. Each row shows a ShopInfo's name, distance, hours,
 * notice, logo and an optional management-mode label. It also holds two nested grids: one of the
 * shop's favours and one of up to four of its goods. Rows are recycled through a ViewHolder kept
 * as the view tag, and every bind sets each visibility and nested grid again so a recycled row
 * does not show its previous shop. Taps on the row or on either grid open the same shop's goods
 * screen through listeners built on each bind.
 */
package com.telnotix.module.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.ShopInfo;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.MyGridView;
import com.telnotix.module.goods.adapter.FavourAdapter;
import com.telnotix.utils.GeoUtil;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SuggestShopListAdapter extends BaseAdapter {

    /**
     * Both nested-adapter fields are overwritten on each bind, so they refer only to the adapters
     * made for the most recently bound row.
     */
    private FavourAdapter favourAdapter;
    private SuggestGoodsInShopsAdapter goodsAdapter;
    Context context;
    public ArrayList<ShopInfo> shops;
    private String moreText;
    private String closeText;

    public SuggestShopListAdapter(Context context, ArrayList<ShopInfo> shops) {
        this.context = context;
        this.shops = shops;
        // Both labels are loaded from resources once, at construction.
        Resources res = context.getResources();
        closeText = res.getString(R.string.shoplist_close);
        moreText = res.getString(R.string.shoplist_more);
    }

    @Override
    public int getCount() {
        // shops must not be null, because it is read directly.
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return getShop(position);
    }

    public ShopInfo getShop(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        final ShopInfo shop = shops.get(position);
        // A row is inflated, and bound into a new holder, only when no recycled view is supplied.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_home_suggest_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.shopdetailShopName.setText(shop.getShopName());
        holder.tvShopDistance.setText(GeoUtil.formatDistance(shop.getDistance()));

        holder.tvShopTime.setText(shop.getShopTime());
        holder.tvShopNotice.setText(shop.getShopNotice());
        // Only the exact value "self" shows the label. getManageMode must not return null, because
        // equals is called on its result.
        if (shop.getManageMode().equals("self")) {
            holder.tvShopManageMode.setVisibility(View.VISIBLE);
        } else {
            holder.tvShopManageMode.setVisibility(View.GONE);
        }

        ImageLoader2.getInstance().displayImage(holder.ivShopLogo, shop.getShopLogo());

        // 店铺优惠
        if (shop.getFavours().size() > 0) {
            // A fresh FavourAdapter is set whenever the shop has favours. With no favours the
            // section is hidden, and the grid keeps whatever adapter it had before.
            holder.llGoodsdetailFavourItem.setVisibility(View.VISIBLE);
            favourAdapter = new FavourAdapter(context, shop.getFavours());
            holder.mgvFavour.setAdapter(favourAdapter);
        } else {
            holder.llGoodsdetailFavourItem.setVisibility(View.GONE);
        }

        // 店铺商品
        if (shop.getGoodsList().size() > 0) {
            holder.llShopGoodsGoodspart.setVisibility(View.VISIBLE);
            ArrayList shopgoodsarray = new ArrayList<>();
            // At most the first four goods are copied. For example, 3 goods show all 3, while 6
            // goods show indexes 0 to 3.
            if (shop.getGoodsList().size() <= 4) {
                shopgoodsarray.addAll(shop.getGoodsList());
            } else {
                for (int i = 0; i < 4; i++) {
                    shopgoodsarray.add(shop.getGoodsList().get(i));
                }
            }
            goodsAdapter = new SuggestGoodsInShopsAdapter(context, shopgoodsarray);
            holder.gvShopGoods.setAdapter(goodsAdapter);
        } else {
            holder.llShopGoodsGoodspart.setVisibility(View.GONE);
        }
        //分隔线显示控制
        if (shop.getGoodsList().size() > 0 || shop.getFavours().size() > 0) {
            // The divider shows when either nested list is non-empty, for example favours only,
            // and hides only when both are empty.
            holder.midLine.setVisibility(View.VISIBLE);
        } else {
            holder.midLine.setVisibility(View.GONE);
        }

        // New listeners on each bind capture this row's shop, replacing those left from the row's
        // earlier shop.
        holder.llHomeSuggestItem.setOnClickListener(new ShopItemClickListener(this, shop));
        holder.mgvFavour.setOnItemClickListener(new ShopFavourItemClickListener(this, shop));
        holder.gvShopGoods.setOnItemClickListener(new ShopGoodsItemClickListener(this, shop));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_shop_logo)
        CircleImage ivShopLogo;
        @BindView(R.id.shopdetail_shop_name)
        TextView shopdetailShopName;
        @BindView(R.id.tv_shop_manage_mode)
        TextView tvShopManageMode;
        @BindView(R.id.tv_shop_time)
        TextView tvShopTime;
        @BindView(R.id.tv_shop_notice)
        TextView tvShopNotice;
        @BindView(R.id.tv_shop_distance)
        TextView tvShopDistance;
        @BindView(R.id.ll_shop_goods_shoppart)
        LinearLayout llShopGoodsShoppart;

        @BindView(R.id.mgv_favour)
        MyGridView mgvFavour;
        @BindView(R.id.ll_goodsdetail_favour_item)
        LinearLayout llGoodsdetailFavourItem;

        @BindView(R.id.gv_shop_goods)
        MyGridView gvShopGoods;
        @BindView(R.id.ll_shop_goods_goodspart)
        LinearLayout llShopGoodsGoodspart;
        @BindView(R.id.ll_home_suggest_item)
        LinearLayout llHomeSuggestItem;
        @BindView(R.id.mid_line)
        View midLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
