/*
 * Shows ShopInfo entries as rows with two panels. The left panel holds the name, the api text and
 * a default marker; the right panel contains delete and edit buttons and has a fixed width. The
 * caller gives that width in pixels, and it is applied on every bind. Each row gets three click
 * handlers, for delete, edit and the left content, and all three call the same OnItemClickListener
 * with the row position. The receiver therefore tells the actions apart by the view it gets.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.ShopInfo;
import com.meltarix.android.fydj.R;

import java.util.List;

public class ShopListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Width in pixels for the right panel, used together with a MATCH_PARENT height.
     */
    private int width = 0;

    /**
     * Kept as passed in and read without null checks, so it must be non-null.
     */
    private List<ShopInfo> shops;

    public ShopListAdapter(Context context, List<ShopInfo> shops, int width) {
        super();
        this.context = context;
        this.shops = shops;
        this.width = width;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {

            holder = new ViewHolder();

            // Inflated against the parent without attaching to it, so the item layout's root
            // parameters are resolved for the list's layout.
            view = inflater.inflate(R.layout.sk_shop_list_item, viewGroup,
                    false);

            holder.name = (TextView) view.findViewById(R.id.tv_name);
            holder.itemLeft = (LinearLayout) view.findViewById(R.id.item_left);
            holder.shopItemLeft = (LinearLayout) view.findViewById(R.id.shop_item_left);
            holder.itemRight = (LinearLayout) view.findViewById(R.id.item_right);
            holder.api = (TextView) view.findViewById(R.id.tv_api);
            holder.defaultIcon = (ImageView) view.findViewById(R.id.iv_default);
            holder.deleteButton = (LinearLayout) view.findViewById(R.id.ll_delete);
            holder.editButton = (LinearLayout) view.findViewById(R.id.ll_edit);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Parameters are set on every bind: the left panel fills the row and the right panel takes
        // the given width. For example, a width of 200 gives a 200px right panel at full row
        // height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        holder.itemLeft.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                width,
                LinearLayout.LayoutParams.MATCH_PARENT);
        holder.itemRight.setLayoutParams(layoutParams2);

        ShopInfo shopInfo = shops.get(position);
        holder.name.setText(shopInfo.getName());
        holder.api.setText(shopInfo.getApi());
        // Only an isDefault of exactly 1 shows the marker. Any other value makes it INVISIBLE,
        // which keeps its space in the layout.
        if (shopInfo.getIsDefault() == 1)
            holder.defaultIcon.setVisibility(View.VISIBLE);
        else
            holder.defaultIcon.setVisibility(View.INVISIBLE);

        // The handlers are recreated on each bind so that recycled rows report their current
        // position.
        holder.deleteButton.setOnClickListener(new ShopDeleteClickListener(this, position));
        holder.editButton.setOnClickListener(new ShopEditClickListener(this, position));
        holder.shopItemLeft.setOnClickListener(new ShopItemClickListener(this, position));

        return view;
    }

    class ViewHolder {
        private TextView name;
        private TextView api;
        private ImageView defaultIcon;
        LinearLayout itemLeft;
        LinearLayout shopItemLeft;
        LinearLayout itemRight;
        LinearLayout deleteButton;
        LinearLayout editButton;
    }

    public interface OnItemClickListener {
        /**
         * Called when a view of an item has been clicked.
         *
         * @param view     The view that was clicked
         * @param position The position of the item in the adapter.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Read by all three shop click handlers. It stays null until set, and until then clicks do
     * nothing.
     */
    OnItemClickListener listener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;

    }
}
