/*
 * Shows shop search results as list rows, each with the shop logo, name, a star rating taken from
 * a percent string, and up to three goods thumbnails. The constructor reads the shorter screen
 * side and a margin once, and getView uses them to size the three thumbnails as equal squares
 * before it fills the row from its ShopInfo. Each row's click area gets a new
 * ShopItemClickListener, which reads this adapter's context. That context must be an Activity,
 * both for that listener and for the screen width.
 */
package com.telnotix.module.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.ShopInfo;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class ShopSearchListAdapter extends BaseAdapter {

    /**
     * Package-private so that ShopItemClickListener can start activities with it.
     */
    Context context;
    private ArrayList<ShopInfo> shops;
    /**
     * The shorter side of the display in pixels, so thumbnails keep the same size in portrait and
     * landscape.
     */
    private int screenWidth;
    /**
     * Pixel value of R.dimen.eight_margin, applied on every side of each thumbnail.
     */
    private int margin;

    public ShopSearchListAdapter(Context context, ArrayList<ShopInfo> shops){
        this.context = context;
        this.shops = shops;
        screenWidth = getScreenWidth();
        margin = (int) context.getResources().getDimension(R.dimen.eight_margin);
    }


    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int i) {
        return shops.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        final ShopInfo shopInfo = shops.get(i);

        // Recycled rows keep their ViewHolder as the tag, so only new rows are inflated and bound.
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.shop_search_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Layout params are set on every call, recycled rows included, and each thumbnail gets its
        // own new params object.
        layoutImage(viewHolder.goodimg1);
        layoutImage(viewHolder.goodimg2);
        layoutImage(viewHolder.goodimg3);

        // A null or empty logo URL shows the default image, which also replaces any logo left over
        // from the recycled row's previous shop.
        if(!TextUtils.isEmpty(shopInfo.getShopLogo())){
            ImageLoader2.getInstance(context).displayImage(viewHolder.shopdetailShopImg, shopInfo.getShopLogo());
        }else {
            viewHolder.shopdetailShopImg.setImageResource(R.drawable.default_image);
        }

        viewHolder.shopdetailShopName.setText(shopInfo.getShopName());
        // The rating arrives as a percent string, so "%" is removed before parsing; for example
        // "80%" of five stars gives a rating of 4.
        viewHolder.shopRatingbar.setRating(PriceUtils.parsePrice(shopInfo.getRatingPercent().replace("%", "")) * viewHolder.shopRatingbar.getNumStars() / 100f);
        // A row shows as many thumbnails as the shop has goods, up to three; for example, with two
        // goods the third view is INVISIBLE and keeps its space, and with none the bottom strip is
        // INVISIBLE too.
        int num = shopInfo.getGoodsList().size();
        if(num > 0){
            viewHolder.llShopSearchBottom.setVisibility(View.VISIBLE);
            viewHolder.goodimg1.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance(context).displayImage(viewHolder.goodimg1, shopInfo.getGoodsList().get(0).getPhoto().getThumb());
        }else {
            viewHolder.llShopSearchBottom.setVisibility(View.INVISIBLE);
            viewHolder.goodimg1.setVisibility(View.INVISIBLE);
        }
        if(num > 1){
            viewHolder.goodimg2.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance(context).displayImage(viewHolder.goodimg2, shopInfo.getGoodsList().get(1).getPhoto().getThumb());
        }else {
            viewHolder.goodimg2.setVisibility(View.INVISIBLE);
        }
        if(num > 2){
            viewHolder.goodimg3.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance(context).displayImage(viewHolder.goodimg3, shopInfo.getGoodsList().get(2).getPhoto().getThumb());
        }else {
            viewHolder.goodimg3.setVisibility(View.INVISIBLE);
        }

        // A new listener on every bind ties the click to this row's current shop, replacing the
        // listener left by the recycled row's previous shop.
        viewHolder.llShopSearchItem.setOnClickListener(new ShopItemClickListener(this, shopInfo));

        return view;
    }

    static class ViewHolder{
        @BindView(R.id.shopdetail_shop_img)
        CircleImage shopdetailShopImg;
        @BindView(R.id.shopdetail_shop_name)
        TextView shopdetailShopName;
        @BindView(R.id.shop_ratingbar)
        RatingBar shopRatingbar;
        @BindView(R.id.goodimg_1)
        ImageView goodimg1;
        @BindView(R.id.goodimg_2)
        ImageView goodimg2;
        @BindView(R.id.goodimg_3)
        ImageView goodimg3;
        @BindView(R.id.ll_shop_search_item)
        LinearLayout llShopSearchItem;
        @BindView(R.id.ll_shop_search_bottom)
        LinearLayout llShopSearchBottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    void layoutImage(ImageView view){
        // Each square is a third of screenWidth minus a margin on both sides, using integer
        // division; for example, width 1080 and margin 16 give 360 - 32 = 328 pixels, so each
        // thumbnail takes up 360 with its margins.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth / 3 - 2*margin, screenWidth / 3 - 2 * margin);
        lp.setMargins(margin, margin, margin, margin);
        lp.height = screenWidth / 3 - 2 * margin;
        view.setLayoutParams(lp);
    }

    /**
     * Returns the shorter of the display's width and height, so the result does not depend on
     * orientation; the cast requires the context to be an Activity.
     */
    public int getScreenWidth() {
        // 通过WindowManager获取
        WindowManager wm = ((Activity)context).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        return Math.min(width, height);
    }

}
