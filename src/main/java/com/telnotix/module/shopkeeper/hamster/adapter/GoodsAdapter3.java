/*
 * Lists the GOODS of an order as rows with a thumbnail, name, price and quantity, using the goods
 * list the caller passes in. Each getView reuses a recycled row's ViewHolder when one exists,
 * fills every shown field from the goods at that position, and hands the thumbnail to ImageHelper.
 * SubOrderAdapter builds one of these for each sub-order row.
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
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 订单详情界面商品信息
 */
public class GoodsAdapter3 extends BaseAdapter {
    private Context context;
    /**
     * Public so callers can read or replace it. getCount reads its size, so it must not be null.
     */
    public ArrayList<GOODS> goods;

    public GoodsAdapter3(Context context, ArrayList<GOODS> goods) {
        super();
        this.context = context;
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view == null){
            holder = new ViewHolder();

            view = LayoutInflater.from(context).inflate(R.layout.sk_orderdetail_item, null);

            holder.image = (ImageView)view.findViewById(R.id.iv_order);
            holder.name = (TextView)view.findViewById(R.id.tv_name);
            holder.price = (TextView)view.findViewById(R.id.tv_account);
            holder.number = (TextView)view.findViewById(R.id.tv_num);
            holder.theme = (TextView)view.findViewById(R.id.tv_theme);

            view.setTag(holder);
        }else{
            holder = (ViewHolder)view.getTag();
        }
        GOODS good = goods.get(position);
        holder.name.setText(good.getName());
        // The price string is shown exactly as the model holds it, with no formatting here.
        holder.price.setText(good.getShop_price());

        // The quantity gets an x prefix, so "3" shows as "x3". An empty or null value clears the
        // text so that a recycled row does not keep the previous item's count.
        if(!TextUtils.isEmpty(good.getNumber2())){
            holder.number.setText("x"+good.getNumber2());
        }else{
            holder.number.setText("");
        }

        // getImg must return a non-null object here, because its thumbnail is read without a
        // check.
        ImageHelper.getInstance(context).displayImage2(holder.image, good.getImg().getThumb());

        return view;
    }

    class ViewHolder{
        private ImageView image;
        private TextView name;
        private TextView number;
        private TextView price;
        private TextView theme;
    }
}
