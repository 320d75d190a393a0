/*
 * List adapter for shopping-cart rows, where each row shows one GOODS_LIST item from goodsList.
 * getView reuses rows through a ViewHolder stored as the view's tag. It sets disabled overlay,
 * quantity controls, divider, image, text and check state from the item, then attaches new
 * listener objects that hold this adapter and the row's goods. The selection helpers read or write
 * each item's is_checked string, where "1" means selected. checkAll reports to fragmentCallback
 * and then refreshes. Every refresh through notifyDataSetChanged also asks heightListener to
 * remeasure.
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
import com.telnotix.module.shops.interfaces.CartNumberChangeListener;
import com.telnotix.module.shops.interfaces.GoodsCheckListener;
import com.telnotix.module.goods.view.DisplayUtils;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.module.shops.view.ViewHeightUpdatable;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.PriceUtils;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopGoodsCartListAdapter extends BaseAdapter {
    Context context;
    /**
     * Maps rec_id to goods and is filled only in the constructor; with duplicate rec_ids the later
     * item wins.
     */
    public HashMap<String,GOODS_LIST> goodsMap=new HashMap<>();
    public ArrayList<GOODS_LIST> goodsList;
    private Callback2 callback = null;
    /**
     * 15dp converted to pixels once, using the constructor's context.
     */
    private final int marginPx;

    CartNumberChangeListener goodsActionListener;
    GoodsCheckListener fragmentCallback;
    ViewHeightUpdatable heightListener;

    public ShopGoodsCartListAdapter(Context context, ArrayList<GOODS_LIST> goodsList) {
        this.context = context;
        marginPx = DisplayUtils.dip2px(context, 15);

        this.goodsList = goodsList;

        // Skips map filling when the list is null or empty.
        if(goodsList!=null && goodsList.size()>0){
            for (GOODS_LIST goods:goodsList) {
                goodsMap.put(goods.getRec_id(),goods);
            }
        }

    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int i) {
        return goodsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow row order rather than the goods.
        return i;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        // A null view means no recycled row, so one is inflated and its holder is tagged for reuse
        // on later calls.
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shop_goods_cart_list, null);

            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The uid comes from the "userInfo" preferences; an empty value hides the minus button and
        // count. The same uid is also handed to the increase listener.
        String uid = SpUtils.getString(context,"userInfo", "uid");
        if(TextUtils.isEmpty(uid)){
            viewHolder.goods_edit_delete.setVisibility(View.GONE);
            viewHolder.goods_number.setVisibility(View.GONE);
        }else{
            viewHolder.goods_edit_delete.setVisibility(View.VISIBLE);
            viewHolder.goods_number.setVisibility(View.VISIBLE);
        }

        final GOODS_LIST goods = goodsList.get(i);

        //是否失效
        viewHolder.disable_view.setOnClickListener(new CartDisabledLabelClickListener(this,goods));

        AppLogger.info("goods.is_disabed  "+goods.getIs_disabled());
        // Only the value 1 shows the overlay and label. Other values hide both and clear the text,
        // so a recycled row does not show a previous item's label.
        if(goods.getIs_disabled()==1){
            viewHolder.disable_view.setVisibility(View.VISIBLE);
            viewHolder.disable_label.setVisibility(View.VISIBLE);
            viewHolder.disable_label.setText(goods.getDisabled_label());
        }else{
            viewHolder.disable_view.setVisibility(View.GONE);
            viewHolder.disable_label.setVisibility(View.GONE);
            viewHolder.disable_label.setText("");
        }
        // This runs after the uid branch, so the quantity decides the final state: 3 shows the
        // minus button and count, while 0 hides both.
        if(goods.getGoods_number()>0){
            viewHolder.goods_edit_delete.setVisibility(View.VISIBLE);
            viewHolder.goods_number.setVisibility(View.VISIBLE);
        }else{
            viewHolder.goods_edit_delete.setVisibility(View.GONE);
            viewHolder.goods_number.setVisibility(View.GONE);
        }

        // Only the last row hides its divider; with four items, position 3 hides it and positions
        // 0–2 show it.
        if (goodsList.size() == 1 || i == goodsList.size() - 1 ) {
            viewHolder.bottom_line.setVisibility(View.GONE);
        }else {
            viewHolder.bottom_line.setVisibility(View.VISIBLE);
        }
        // No thumbnail is loaded when img is null.
        if (goods.getImg() != null) {
            ImageLoader2.getInstance().displayImage(viewHolder.goods_image,goods.getImg().getThumb());
        }

        viewHolder.name.setText(goods.getGoods_name());
        viewHolder.spec.setText(goods.getAttr());

        viewHolder.goods_price.setText(PriceUtils.formatPrice(goods.getGoods_price()));

        viewHolder. goods_number.setText(""+goods.getGoods_number());
        viewHolder.item_check.setOnCheckedChangeListener(null);
        // "1" checks the box and any other value unchecks it; is_checked must be non-null because
        // equals is called on it.
        if(goods.getIs_checked().equals("1")){
            viewHolder.item_check.setChecked(true);
        }else if(goods.getIs_checked().equals("0")){
            viewHolder.item_check.setChecked(false);
        }else{
            viewHolder.item_check.setChecked(false);
        }

        // The previous row's listener is cleared before setChecked above, so only this row's
        // listener reacts to later changes.
        viewHolder.item_check.setOnCheckedChangeListener(new CartItemCheckedListener(this, i, goods));

        // New listeners are built on every bind, so each holds the goods for the current position,
        // not for the row's earlier position.
        viewHolder.goods_image.setOnClickListener(new CartGoodsDetailClickListener(this, goods));

        //购物车点击加
        viewHolder.goods_edit_add.setOnClickListener(new CartIncreaseClickListener(this, uid, viewHolder, goods));
        //购物车点击减
        viewHolder.goods_edit_delete.setOnClickListener(new CartDecreaseClickListener(this, viewHolder, goods));

        return view;
    }

    public void setGoodsActionListener(CartNumberChangeListener goodsActionListener) {
        this.goodsActionListener = goodsActionListener;
    }

    public interface Callback2 {
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, and the holder is kept as the
     * row view's tag.
     */
    static class ViewHolder {
        @BindView(R.id.goods_item)
        View goods_item;
        @BindView(R.id.goods_image)
        ImageView goods_image;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.spec)
        TextView spec;
        @BindView(R.id.goods_price)
        TextView goods_price;
        @BindView(R.id.goods_edit_delete)
        ImageView goods_edit_delete;
        @BindView(R.id.goods_edit_add)
        ImageView goods_edit_add;
        @BindView(R.id.goods_number)
        TextView goods_number;
        @BindView(R.id.bottom_line)
        View bottom_line;
        @BindView(R.id.item_check)
        CheckBox item_check;
        @BindView(R.id.disable_view)
        View disable_view;
        @BindView(R.id.disable_label)
        TextView disable_label;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stops at the first item not marked "1"; an empty list returns true because the loop never
     * runs.
     */
    public boolean isAllChecked() {
        boolean checked = true;

        for (GOODS_LIST goods : goodsList) {
            if (!goods.getIs_checked().equals("1")) {
                checked = false;
                break;
            }
        }

        return checked;
    }

    /**
     * Sums quantities, not items: two checked goods with quantities 3 and 1 give 4. A null or
     * empty list gives 0.
     */
    public int  getCheckedGoodsNumber() {

        int checkedNumber=0;
        if(goodsList!=null && goodsList.size()>0){
            for (GOODS_LIST goods : goodsList) {
                if (goods.getIs_checked().equals("1")) {
                    checkedNumber += goods.getGoods_number();
                }
            }
        }


        return checkedNumber;
    }

    /**
     * setFragmentCallback must have been called first, because the callback is used here with no
     * null check.
     */
    public void checkAll(boolean checked) {
        //全选
        for (int i = 0; i < goodsList.size(); i++) {
            if(checked==true) {
                goodsList.get(i).setIs_checked("1");
            } else {
                goodsList.get(i).setIs_checked("0");
            }
        }

        // Collects the rec_id of every item in list order, whether or not its flag changed.
        ArrayList<String> recIds=new ArrayList<String>();
        for (GOODS_LIST goods : goodsList) {
                recIds.add("" + goods.getRec_id());
        }

        //通知购物车界面改变结算和全选
        fragmentCallback.checkAllGoods(checked,recIds);
        // This runs after the callback, so the fragment is told before the rows redraw and before
        // the height update.
        ShopGoodsCartListAdapter.this.notifyDataSetChanged();
    }

    public void setFragmentCallback(GoodsCheckListener mCallback) {
        this.fragmentCallback = mCallback;
    }

    /**
     * Builds a new list on each call, holding rec_ids in list order.
     */
    public ArrayList<String> getRecIds()
    {
        ArrayList<String> recIds=new ArrayList<String>();
        for (GOODS_LIST goods : goodsList) {
            recIds.add(goods.getRec_id());
        }
        return recIds ;
    }

    public void setHeightListener(ViewHeightUpdatable heightListener) {
        this.heightListener=heightListener;
    }

    /**
     * Any data refresh, including the one from checkAll, also triggers a height update when a
     * listener is set.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if(heightListener!=null) heightListener.updateViewHeight();
    }
}
