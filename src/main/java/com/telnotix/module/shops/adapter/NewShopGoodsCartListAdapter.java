/*
 * Supplies the rows of a shopping cart: each row shows goods name, attributes, formatted price,
 * quantity, a check box and a disabled overlay. getView reuses holders through view tags, restores
 * each row's check state while its check listener is detached, and gives new listener objects for
 * clicks, checks and quantity changes. setAllChecked, isAllChecked, getCheckedCount and
 * getCheckedRecIds work over the shared goods list through the is_checked strings "1" and "0".
 * Every notifyDataSetChanged also asks the height listener, when set, to recompute the view
 * height.
 */
package com.telnotix.module.shops.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.module.goods.view.DisplayUtils;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.module.shops.interfaces.CartNumberChangeListener;
import com.telnotix.module.shops.interfaces.GoodsCheckListener;
import com.telnotix.module.shops.interfaces.ViewHeightListener;
import com.telnotix.utils.PriceUtils;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class NewShopGoodsCartListAdapter extends BaseAdapter {

    /**
     * Filled from rec_id only in the constructor; if two goods share a rec_id, the later one stays
     * in the map.
     */
    public HashMap<String, GOODS_LIST> goodsMap = new HashMap<String, GOODS_LIST>();

    Context context;
    public ArrayList<GOODS_LIST> goodsList;

    /**
     * 15 dp converted to pixels for this context when the adapter is built.
     */
    private final int dividerPadding;

    private CartListListener callback = null;

    GoodsCheckListener checkAllListener;
    CartNumberChangeListener cartChangeListener;
    ViewHeightListener heightListener;

    public NewShopGoodsCartListAdapter(Context context, ArrayList<GOODS_LIST> goodsList) {
        this.context = context;
        dividerPadding = DisplayUtils.dip2px(context, 15);
        this.goodsList = goodsList;
        // A null or empty list leaves the map empty, but getCount still calls size on the list, so
        // the list must be non-null by the time the adapter is displayed.
        if (goodsList != null && goodsList.size() > 0) {
            for (GOODS_LIST goods : goodsList) {
                goodsMap.put(goods.getRec_id(), goods);
            }
        }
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
        return position;
    }

    static class ViewHolder {
        @BindView(R.id.goods_item) View goods_item;
        @BindView(R.id.goods_image) ImageView goods_image;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.spec) TextView spec;
        @BindView(R.id.goods_price) TextView goods_price;
        @BindView(R.id.goods_edit_delete) ImageView goods_edit_delete;
        @BindView(R.id.goods_edit_add) ImageView goods_edit_add;
        @BindView(R.id.goods_number) TextView goods_number;
        @BindView(R.id.bottom_line) View bottom_line;
        @BindView(R.id.item_check) CheckBox item_check;
        @BindView(R.id.disable_view) View disable_view;
        @BindView(R.id.disable_label) TextView disable_label;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_goods_cart_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The uid is read again on each row and is also handed to the increase listener.
        String uid = SpUtils.getString(context, "userInfo", "uid");

        // The quantity check below sets the same two views on every call, so the on-screen result
        // follows the goods quantity.
        if (TextUtils.isEmpty(uid)) {
            holder.goods_edit_delete.setVisibility(View.GONE);
            holder.goods_number.setVisibility(View.GONE);

        } else {
            holder.goods_edit_delete.setVisibility(View.VISIBLE);
            holder.goods_number.setVisibility(View.VISIBLE);
        }

        final GOODS_LIST goods = goodsList.get(position);

        //商品已失效
        holder.disable_view.setOnClickListener(new ShopCartDisabledLabelClickListener(this, goods));

        AppLogger.info("goods.is_disabed  " + goods.getIs_disabled());
        // Only is_disabled == 1 shows the overlay and label; otherwise the label text is also
        // cleared, so a recycled row does not keep an old label.
        if (goods.getIs_disabled() == 1) {
            holder.disable_view.setVisibility(View.VISIBLE);

            holder.disable_label.setVisibility(View.VISIBLE);
            holder.disable_label.setText(goods.getDisabled_label());
        } else {
            holder.disable_view.setVisibility(View.GONE);
            holder.disable_label.setVisibility(View.GONE);
            holder.disable_label.setText("");
        }


        if (goods.getGoods_number() > 0) {
            holder.goods_edit_delete.setVisibility(View.VISIBLE);
            holder.goods_number.setVisibility(View.VISIBLE);
        } else {
            holder.goods_edit_delete.setVisibility(View.GONE);
            holder.goods_number.setVisibility(View.GONE);
        }

        if (goodsList.size() == 1 || position == goodsList.size() - 1) {
            holder.bottom_line.setVisibility(View.GONE);
        } else {
            holder.bottom_line.setVisibility(View.VISIBLE);
        }

        if (goods.getImg() != null) {
            ImageLoader.getInstance().displayImage(goods.getImg().getThumb(), holder.goods_image);
        }

        holder.name.setText(goods.getGoods_name());
        holder.spec.setText(goods.getAttr());

        holder.goods_price.setText(PriceUtils.formatPrice(goods.getGoods_price()));
        holder.goods_number.setText(goods.getGoods_number() + "");

        //购物车判断当前是否是选中
        holder.item_check.setOnCheckedChangeListener(null);
        // Only "1" means checked; "0" and any other value leave the box unchecked, and a null
        // value throws here.
        if (goods.getIs_checked().equals("1")) {
            holder.item_check.setChecked(true);
        } else if (goods.getIs_checked().equals("0")) {
            holder.item_check.setChecked(false);
        } else {
            holder.item_check.setChecked(false);
        }

        //购物车 item check
        holder.item_check.setOnCheckedChangeListener(new ShopCartItemCheckedListener(this, position, goods));


        holder.goods_image.setOnClickListener(new ShopCartGoodsDetailClickListener(this, goods));

        //加
        holder.goods_edit_add.setOnClickListener(new ShopCartIncreaseClickListener(this, uid, holder, goods));

        //减
        holder.goods_edit_delete.setOnClickListener(new ShopCartDecreaseClickListener(this, holder, goods));

        return convertView;
    }


    public void setCartListener(CartNumberChangeListener cartChangelistener) {
        this.cartChangeListener = cartChangelistener;

    }


    /**
     * Returns true for an empty list, because no row fails the check.
     */
    public boolean isAllChecked() {
        for (GOODS_LIST goodsList : goodsList) {
            if (!goodsList.getIs_checked().equals("1")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts units, not rows: checked rows with quantities 2 and 3 plus an unchecked row with 5
     * give 5.
     */
    public int getCheckedCount() {

        int count = 0;
        if (goodsList != null && goodsList.size() > 0) {
            for (GOODS_LIST goodsList : goodsList) {
                if (goodsList.getIs_checked().equals("1")) {
                    count += goodsList.getGoods_number();
                }
            }
        }

        return count;
    }

    /**
     * Every row gets the same flag before the listener runs. checkAllListener must be set first,
     * because it is called without a null check.
     */
    public void setAllChecked(boolean isChecked) {
        for (int i = 0; i < goodsList.size(); i++) {
            if (isChecked) {
                goodsList.get(i).setIs_checked("1");
            } else {
                goodsList.get(i).setIs_checked("0");
            }

        }

        // Sends every row's rec_id, not just the changed ones; a null rec_id becomes the string
        // "null" here.
        ArrayList<String> goodslist = new ArrayList<>();
        for (GOODS_LIST goodsList : goodsList) {
            String rec_id = goodsList.getRec_id();
            goodslist.add(rec_id + "");
        }
        checkAllListener.checkAllGoods(isChecked, goodslist);

        notifyDataSetChanged();

    }

    public void setCheckAllListener(GoodsCheckListener checkAllListener) {
        this.checkAllListener = checkAllListener;

    }

    public interface CartListListener {

    }

    /**
     * Returns the rec_id of every row in list order; the is_checked flag is not consulted.
     */
    public ArrayList<String> getCheckedRecIds() {
        ArrayList<String> goodslist = new ArrayList<>();
        for (GOODS_LIST goodsList : goodsList) {
            String rec_id = goodsList.getRec_id();
            goodslist.add(rec_id);
        }
        return goodslist;

    }

    public void setHeightListener(ViewHeightListener listener) {
        heightListener = listener;
    }

    /**
     * Because this override runs on every redraw, setAllChecked also triggers a height update.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (heightListener != null) {
            heightListener.updateViewHeight();
        }
    }
}
