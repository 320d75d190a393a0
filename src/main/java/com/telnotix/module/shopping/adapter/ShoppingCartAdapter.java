/*
 * Shows the cart as one list row per seller, with a child view for each of that seller's goods
 * lines added to a container. Each control gets a new listener that holds the adapter and the
 * group and goods indices. Listeners such as AddNumberListener change sellerItems, post Messages
 * to the handler given to setHandler, and call notifyDataSetChanged, which runs getView again.
 * Each bind recomputes the seller checkbox from its goods and writes it back to the model. A
 * seller's isEdit flag switches the row between buying and delete layouts.
 */
package com.telnotix.module.shopping.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.base.model.NEWGOODITEM;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 购物车适配器
 */

public class ShoppingCartAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Each element is one seller group, and its goods list supplies the child rows. The listener
     * classes index into it with positions captured at bind time. setSellerItems only swaps the
     * reference and does not redraw.
     */
    public ArrayList<NEWGOODITEM> sellerItems;
    /**
     * Read by AddNumberListener: only value 1 lets the plus control change a count.
     */
    public int editMode = 1;
    Context context;
    Resources resources;
    /**
     * Receives the what 2, 3 and 4 Messages from the quantity and delete listeners. It is null
     * until setHandler is called, so those taps need it set first.
     */
    Handler handler;
    /**
     * Goods count of the row being bound; each getView call overwrites it first and uses it only
     * within that call.
     */
    int goodsCount = 0;

    /**
     * Holder of the row most recently bound; getView reassigns it on every call.
     */
    ViewHolder holder;

    ItemActionListener onItemListener = null;


    /**
     * Resources and the inflater are taken once from the context. The listeners also use the
     * context to start activities and build dialogs.
     */
    public ShoppingCartAdapter(Context context, ArrayList<NEWGOODITEM> sellerItems) {
        this.context = context;
        this.sellerItems = sellerItems;
        resources = context.getResources();
        inflater = LayoutInflater.from(context);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSellerItems(ArrayList<NEWGOODITEM> list) {
        sellerItems = list;
    }

    public ArrayList<NEWGOODITEM> getSellerItems() {
        return sellerItems;
    }


    @Override
    public int getCount() {
        return sellerItems.size();
    }

    public NEWGOODITEM getSellerItem(int groupPosition) {
        return sellerItems.get(groupPosition);
    }

    @Override
    public Object getItem(int position) {
        return getSellerItem(position);
    }

    @Override
    public long getItemId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public View getView(final int groupPosition, View convertView, ViewGroup parent) {
        // An empty goods list gives 0, so the child loop below is skipped.
        goodsCount = sellerItems.get(groupPosition).getGoods_list().size();

        final NEWGOODITEM item = (NEWGOODITEM) this.getItem(groupPosition);
        // A row's views are looked up once and cached in its tag. A recycled convertView reuses
        // that holder, so every value and listener below is set again on each bind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.new_shoppingcart_item, null);

            holder.shopItemLayout = (LinearLayout) convertView.findViewById(R.id.choose_shop_item);
            holder.editButton = (TextView) convertView.findViewById(R.id.tv_item_edit);
            holder.totalFee = (TextView) convertView.findViewById(R.id.tv_total_fee);
            holder.balanceButton = (TextView) convertView.findViewById(R.id.tv_to_balance);
            holder.shopCheckBox = (CheckBox) convertView.findViewById(R.id.checked_shop_item);
            holder.shopName = (TextView) convertView.findViewById(R.id.shop_name);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_shop_delete);
            holder.goodsContainer = (LinearLayout) convertView.findViewById(R.id.goods_viewgroup);
            holder.selfManageLabel = (TextView) convertView.findViewById(R.id.is_self_manage);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (item.getManage_mode().equals("self")) {
            holder.selfManageLabel.setVisibility(View.VISIBLE);
        } else {
            holder.selfManageLabel.setVisibility(View.GONE);
        }

        holder.shopName.setText(item.getSeller_name());
        holder.totalFee.setText(PriceUtils.formatPrice(sellerItems.get(groupPosition).getTotal().getAmount()));
        final String seller_id = item.getSeller_id();
        // Listeners are made again on each bind because they capture this row's position and
        // seller id.
        holder.shopName.setOnClickListener(new ShopNameClickListener(this, seller_id));

        holder.editButton.setOnClickListener(new EditToggleListener(this, groupPosition));

        holder.shopItemLayout.setOnClickListener(new CheckedBuyToggleListener(this, groupPosition));

        // The seller box is ticked only when every goods line has is_checked "1", and the result
        // is stored as isCheckedbuy. For example "1","0" gives false, and an empty list leaves it
        // true.
        boolean isUse = true;
        for (int j = 0; j < sellerItems.get(groupPosition).getGoods_list().size(); j++) {
            if (!sellerItems.get(groupPosition).getGoods_list().get(j).getIs_checked().equals("1")) {
                isUse = false;
                break;
            }
        }
        sellerItems.get(groupPosition).setIsCheckedbuy(isUse);

        holder.shopCheckBox.setChecked(isUse);

        // Buying mode shows the checkbox and the edit label. The bottom button turns clickable
        // only if at least one goods line is checked; for example "0","1" enables it.
        if (item.isEdit() == false) {

            holder.deleteIcon.setVisibility(View.GONE);
            holder.shopCheckBox.setVisibility(View.VISIBLE);
            holder.editButton.setText(context.getResources().getString(R.string.edit));
            holder.editButton.setTextColor(context.getResources().getColor(R.color.new_textColor));

            boolean iscomplit = false;
            for (int j = 0; j < sellerItems.get(groupPosition).getGoods_list().size(); j++) {
                if (sellerItems.get(groupPosition).getGoods_list().get(j).getIs_checked().equals("1")) {
                    iscomplit = true;
                    break;
                } else {
                    iscomplit = false;
                }
            }
            if (iscomplit == true) {
                holder.balanceButton.setBackgroundColor(resources.getColor(R.color.public_theme_color_normal));
                holder.balanceButton.setText((context.getResources().getString(R.string.to_balance)));
                holder.balanceButton.setClickable(true);
            } else {
                holder.balanceButton.setBackgroundColor(resources.getColor(R.color.my_gray));
                holder.balanceButton.setText((context.getResources().getString(R.string.to_balance)));
                holder.balanceButton.setClickable(false);
            }


        } else {
            // Delete mode hides the seller checkbox, shows the delete icon, uses the finish label
            // and sets the bottom button to the to_delete_all text, always clickable.
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.shopCheckBox.setVisibility(View.GONE);
            holder.editButton.setText(context.getResources().getString(R.string.finish));
            holder.editButton.setTextColor(context.getResources().getColor(R.color.public_theme_color_normal));
            holder.balanceButton.setBackgroundColor(resources.getColor(R.color.public_theme_color_normal));
            holder.balanceButton.setText(context.getResources().getString(R.string.to_delete_all));
            holder.balanceButton.setClickable(true);
        }


        holder.balanceButton.setOnClickListener(new OrderItemClickListener(this, groupPosition));
        holder.deleteIcon.setOnClickListener(new OrderItemTapListener(this, groupPosition));

        // A recycled row still holds the previous bind's child views; without clearing, goods
        // lines would pile up on every redraw.
        holder.goodsContainer.removeAllViews();
        if (goodsCount > 0) {
            for (int i = 0; i < goodsCount; i++) {
                // Child views are not recycled: each bind inflates a new one for every goods line.
                View childview = inflater.inflate(R.layout.shop_car_item, null);

                TextView total = (TextView) childview.findViewById(R.id.shop_car_item_total);

                ImageView image = (ImageView) childview.findViewById(R.id.shop_car_item_image);
                TextView text = (TextView) childview.findViewById(R.id.shop_car_item_text);

                TextView shop_car_item_spec = (TextView) childview.findViewById(R.id.shop_car_item_spec);
                CheckBox check = (CheckBox) childview.findViewById(R.id.shop_car_item_check);

                LinearLayout check_item = (LinearLayout) childview.findViewById(R.id.shop_car_check_item);

                ImageView iv_delete = (ImageView) childview.findViewById(R.id.iv_delete);
                LinearLayout layout_delete = (LinearLayout) childview.findViewById(R.id.shop_car_delete_item);


                View topline = childview.findViewById(R.id.shop_item_topline);
                View buttom_long_line = childview.findViewById(R.id.buttom_long_line);
                View buttom_short_line = childview.findViewById(R.id.buttom_short_line);

                View disabledView = childview.findViewById(R.id.disable_view);
                TextView disableLabel = (TextView) childview.findViewById(R.id.disable_label);

                TextView shop_car_item_min = (TextView) childview.findViewById(R.id.shop_car_item_min);
                TextView shop_car_item_sum = (TextView) childview.findViewById(R.id.shop_car_item_sum);
                TextView shop_car_editText = (TextView) childview.findViewById(R.id.shop_car_item_editNum);

                GOODS_LIST goods_list = item.getGoods_list().get(i);
                disabledView.setOnClickListener(new DisabledLabelListener(this, goods_list));

                AppLogger.info("goods.is_disabed  " + goods_list.getIs_disabled());
                // Only value 1 shows the disabled overlay and its label; any other value hides
                // both and blanks the label.
                if (goods_list.getIs_disabled() == 1) {
                    disabledView.setVisibility(View.VISIBLE);
                    disableLabel.setVisibility(View.VISIBLE);
                    disableLabel.setText(goods_list.getDisabled_label());
                } else {
                    disabledView.setVisibility(View.GONE);
                    disableLabel.setVisibility(View.GONE);
                    disableLabel.setText("");
                }

                // Separators follow position. A lone line gets the top and long bottom lines. With
                // several lines, the first gets top and short bottom, middle ones only short
                // bottom, and the last only long bottom. With 3 lines, i=1 is a middle line.
                if (goodsCount == 1) {
                    topline.setVisibility(View.VISIBLE);
                    buttom_short_line.setVisibility(View.GONE);
                    buttom_long_line.setVisibility(View.VISIBLE);
                } else {
                    if (i == 0) {
                        topline.setVisibility(View.VISIBLE);
                        buttom_short_line.setVisibility(View.VISIBLE);
                        buttom_long_line.setVisibility(View.GONE);
                    } else if (i < goodsCount - 1) {
                        topline.setVisibility(View.GONE);
                        buttom_short_line.setVisibility(View.VISIBLE);
                        buttom_long_line.setVisibility(View.GONE);
                    } else if (i == goodsCount - 1) {
                        topline.setVisibility(View.GONE);
                        buttom_short_line.setVisibility(View.GONE);
                        buttom_long_line.setVisibility(View.VISIBLE);
                    }
                }

                boolean isChose = sellerItems.get(groupPosition).getGoods_list().get(i).getIs_checked().equals("1");
                check.setChecked(isChose);

                // The goods line's own isEdit flag picks the check area or the delete area.
                // INVISIBLE rather than GONE keeps the hidden area's space, so the row layout does
                // not shift.
                boolean isDelete = sellerItems.get(groupPosition).getGoods_list().get(i).isEdit();

                if (isDelete == true) {
                    check_item.setVisibility(View.INVISIBLE);
                    layout_delete.setVisibility(View.VISIBLE);
                } else {
                    check_item.setVisibility(View.VISIBLE);
                    layout_delete.setVisibility(View.INVISIBLE);
                }

                // Each child listener captures groupPosition and i, which match the model only
                // until sellerItems changes and the list is redrawn.
                check_item.setOnClickListener(new GoodsCheckToggleListener(this, groupPosition, i));
                iv_delete.setOnClickListener(new DeleteGoodsListener(this, groupPosition, i));
                shop_car_item_min.setOnClickListener(new QuantityDecreaseListener(this, goods_list, groupPosition, i));
                shop_car_item_sum.setOnClickListener(new AddNumberListener(this, groupPosition, i));
                shop_car_editText.setOnClickListener(new EditNumberListener(this, groupPosition, i, shop_car_editText));

                ImageLoader2.getInstance(context).displayImage(image, item.getGoods_list().get(i).getImg().getThumb());
                total.setText(goods_list.getFormated_goods_price());
                text.setText(goods_list.getGoods_name());
                shop_car_item_spec.setText(goods_list.getAttr());
                // The count field is filled from the model here, and EditDialogConfirmListener
                // compares typed text against this value.
                shop_car_editText.setText(goods_list.getGoods_number() + "");

                image.setOnClickListener(new GoodsClickListener(this, item, goods_list));

                holder.goodsContainer.addView(childview);
            }

        }

        return convertView;
    }


    /**
     * Caches one seller row's views; it is created once per inflated row and stored as the row's
     * tag.
     */
    class ViewHolder {

        private LinearLayout shopItemLayout;
        public TextView editButton;
        public TextView totalFee;
        public TextView balanceButton;
        private CheckBox shopCheckBox;
        private TextView shopName;
        public ImageView deleteIcon;
        private LinearLayout goodsContainer;
        public TextView selfManageLabel;

        private ViewHolder() {
        }
    }

    public void setOnItemListener(ItemActionListener listener) {
        onItemListener = listener;
    }


    public interface ItemActionListener {
        public void onAction(View v, int type);
    }

    /**
     * 输入框失去焦点（隐藏键盘）
     */
    public void hideKeyboard(Context context, EditText editText) {
        // Focus is cleared first; then the input method is asked to hide by the field's window
        // token, with flag 0 for no special hide behaviour.
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

}
