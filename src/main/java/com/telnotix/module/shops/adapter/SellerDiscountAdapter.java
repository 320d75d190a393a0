/*
 * Turns a list of FAVOURABLE records into list rows, each with the seller's logo, seller name,
 * offer name and an enter-shop button. getView inflates a row, builds its ViewHolder and makes its
 * stretched divider bitmap only when no recycled row is passed in. Otherwise it takes the holder
 * back from the row's tag. Either way it then rebinds the text, logo and click listener for the
 * current position. The list is held by reference rather than copied, and getCount reads its size
 * on every call.
 */
package com.telnotix.module.shops.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.FAVOURABLE;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SellerDiscountAdapter extends BaseAdapter {

    /**
     * Public and shared with the caller, so getCount, getItem and getView always index whatever
     * this list holds at the time of the call.
     */
    public ArrayList<FAVOURABLE> favourables;
    Context context;
    private Resources resources;

    @Override
    public Object getItem(int position) {
        return getFavourable(position);
    }

    public SellerDiscountAdapter(Context c, ArrayList<FAVOURABLE> s) {
        this.context = c;
        this.favourables = s;
        resources = c.getResources();
    }

    @Override
    public int getCount() {
        return favourables.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public FAVOURABLE getFavourable(int index) {
        return favourables.get(index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        FAVOURABLE favourable = favourables.get(position);
        if (convertView == null) {
            // The tag set below is what lets a recycled row skip inflating, binding and making the
            // bitmap again; every row passed back in must come from this method.
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_event_item, null);
            holder = new ViewHolder(convertView);
            // The divider is built once per inflated row, not on every bind, since its size
            // depends only on the screen and two dimensions. Its width is the shorter screen side
            // minus dim88 and its height is dim24. For example, on a 1080x1920 display with dim88
            // at 88 px and dim24 at 24 px, the bitmap is 992 by 24.
            Bitmap bit = BitmapFactory.decodeResource(resources, R.drawable.shop_event_mid);
            holder.ivFillLine.setImageBitmap(ImageLoader2.createFillLineBitmap(getMinScreenSide() - (int) resources.getDimension(R.dimen.dim88),
                    (int) resources.getDimension(R.dimen.dim24), bit));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvShopName.setText(favourable.getSeller_name());
        holder.tvDiscountName.setText(favourable.getFavourable_name());
        // The logo is requested again on every bind because a recycled row arrives still showing
        // the previous item's logo.
        ImageLoader2.getInstance(context).displayImage(holder.ivShopLogo, favourable.getSeller_logo());

        // A new listener is attached on each bind so the button acts on this row's FAVOURABLE, not
        // on the one the recycled view showed before.
        holder.tvEnterShop.setOnClickListener(new SellerDiscountShopClickListener(this, favourable));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_shop_logo)
        CircleImage ivShopLogo;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_discount_name)
        TextView tvDiscountName;
        @BindView(R.id.iv_fill_line)
        ImageView ivFillLine;
        @BindView(R.id.tv_enter_shop)
        TextView tvEnterShop;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Takes the shorter of the display's width and height, so a 1920x1080 landscape screen yields
     * 1080 just as portrait does. The context given to the constructor must be an Activity, or
     * this cast throws ClassCastException.
     */
    public int getMinScreenSide() {
        return Math.min(((Activity) context).getWindowManager().getDefaultDisplay().getWidth(), ((Activity) context).getWindowManager().getDefaultDisplay().getHeight());
    }
}
