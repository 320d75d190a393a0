/*
 * Shows a product specification picker. Each specification row lists its values in a three-column
 * grid, the selected values feed the price and label, and cart buttons report through a listener.
 * Construction copies the data and snapshots the selected values into specValues and
 * selectedSpecIds; show builds the adapter, and updateCount redraws the quantity and price. Clicks
 * read the cart count from the listener and ask it to add, update or remove the entry keyed by the
 * sorted, comma-joined selected ids. Selection flags live in the Specification objects, so the
 * snapshots reflect them only as of the last buildSelectedSpecs call.
 */
package com.telnotix.expand.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.SPECIFICATION_VALUE;
import com.telnotix.base.model.Specification;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.goods.view.DisplayUtils;
import com.telnotix.module.home.adapter.GenericListAdapter;
import com.telnotix.module.shopkeeper.util.PriceUtil;
import com.telnotix.utils.DebugLog;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.List;

public class SpecificationDialog extends BaseDialog implements android.view.View.OnClickListener {

    TextView titleText, totalPriceText, specText, addToCartText, goodsNumberText;

    ImageView closeButton, reduceButton, plusButton;

    SpecificationAdapter adapter;
    MyListView specListView;

    OnSpecificationListener listener;

    private View goodsEditLayout;

    String goodsId;

    String productId;

    /**
     * One list per specification holding only its selected values, index-aligned with
     * specifications.
     */
    ArrayList<SPECIFICATION_VALUE>[] specValues;

    /**
     * Ids of all selected values in specification order. It is initialized only after BaseDialog's
     * constructor has already run initView.
     */
    List<String> selectedSpecIds = new ArrayList<>();

    private String specTitle;

    private ArrayList<Specification> specifications;

    /**
     * Base unit price; it is 0 when the given text is empty or cannot be parsed.
     */
    private double price;

    public SpecificationDialog(Context context, ArrayList<Specification> specifications,
                               String specTitle, String goodsId, String productId, String price) {
        // The super call runs initView first, so the views exist before any field below is
        // assigned.
        super(context, R.layout.dialgo_goods_spec, R.style.dialog);
        this.specTitle = specTitle;
        this.specifications = specifications;
        this.goodsId = goodsId;
        this.productId = productId;
        if (TextUtils.isEmpty(price)) {
            this.price = 0;
        } else {
            try {
                // Any exception while parsing falls back to a price of 0.
                this.price = Double.valueOf(PriceUtil.parsePrice(price));
            } catch (Exception e) {
                this.price = 0;
            }
        }
        buildSelectedSpecs();
    }

    void buildSelectedSpecs() {
        // The array is sized to the specification count, so specifications must not be null and
        // each specification must return a value list.
        specValues = new ArrayList[specifications.size()];
        // Clearing first stops ids from an earlier build from piling up.
        selectedSpecIds.clear();
        for (int i = 0; i < specValues.length; i++) {
            ArrayList<SPECIFICATION_VALUE> list = new ArrayList<>();
            for (int j = 0; j < specifications.get(i).getValues().size(); j++) {
                if (specifications.get(i).getValues().get(j).isSelected()) {
                    list.add(specifications.get(i).getValues().get(j));
                    selectedSpecIds.add(specifications.get(i).getValues().get(j).getId());
                }
            }
            specValues[i] = list;
        }
    }

    /**
     * Replaces the data and rebuilds the selection snapshot. A fresh adapter is set only if one
     * already exists, which means after the first show; before that, show builds it.
     */
    public void updateData(ArrayList<Specification> specifications, String specTitle, String id) {
        this.specifications = specifications;
        this.specTitle = specTitle;
        this.goodsId = id;
        buildSelectedSpecs();
        if (adapter != null) {
            adapter = new SpecificationAdapter(context, specifications);
            specListView.setAdapter(adapter);
        }
        notifyAdapter();
    }

    public void setListener(OnSpecificationListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View contentView) {
        specListView = (MyListView) contentView.findViewById(R.id.listview);
        titleText = (TextView) contentView.findViewById(R.id.title);
        closeButton = (ImageView) contentView.findViewById(R.id.close);
        totalPriceText = (TextView) contentView.findViewById(R.id.totalprice);
        specText = (TextView) contentView.findViewById(R.id.spec);
        addToCartText = (TextView) contentView.findViewById(R.id.add_to_cart);

        reduceButton = (ImageView) contentView.findViewById(R.id.cart_reduce);
        goodsNumberText = (TextView) contentView.findViewById(R.id.goods_number);
        plusButton = (ImageView) contentView.findViewById(R.id.cart_plus);

        goodsEditLayout=contentView.findViewById(R.id.goods_edit_ll);

        closeButton.setOnClickListener(this);
        addToCartText.setOnClickListener(this);
        reduceButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();

        adapter = new SpecificationAdapter(context, specifications);
        specListView.setAdapter(adapter);

        titleText.setText(specTitle);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if(listener!=null)listener.onDismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_to_cart: {
                // Hands the raw, unsorted selected id list to the listener rather than the joined
                // key.
                if (listener != null)
                    listener.addToCart(productId, goodsId, selectedSpecIds);
            }
            break;
            case R.id.close:
                dismiss();
                break;
            case R.id.cart_reduce: {
                if (listener != null) {
                    int count = listener.getCartCount(productId, joinSpecIds(selectedSpecIds));
                    // If the listener reports 1, the entry is removed; if it reports 3, the count
                    // becomes 2. A count of 0 or less also leads to removal.
                    if (count <= 1) {
                        listener.removeFromCart(joinSpecIds(selectedSpecIds));
                    } else {
                        listener.updateCartCount(productId, joinSpecIds(selectedSpecIds), count - 1);
                    }
                }
            }
            break;
            case R.id.cart_plus: {
                if (listener != null) {
                    int count = listener.getCartCount(productId, joinSpecIds(selectedSpecIds));
                    // Increments whatever count the listener reports, e.g. from 0 to 1 for an
                    // entry not yet in the cart.
                    listener.updateCartCount(productId, joinSpecIds(selectedSpecIds), count + 1);
                }
            }
            break;
        }
    }

    /**
     * Turns ids into a canonical key: it parses each as an int, sorts them ascending with an
     * exchange sort and joins them with commas. For example, ["12","3","7"] gives "3,7,12", and
     * "007" becomes 7. An empty list gives an empty string, and a non-numeric id makes
     * Integer.valueOf throw NumberFormatException. The numeric sort keeps the key the same
     * whatever order the values were picked in.
     */
    public String joinSpecIds(List<String> specIds) {
        if (specIds.size() == 0) return "";

        int[] a = new int[specIds.size()];
        String attr_id = "";
        for (int i = 0; i < specIds.size(); i++) {
            a[i] = Integer.valueOf(specIds.get(i));
            DebugLog.info("attr_id a[i]"+a[i]);
        }
        for (int i = 0; i < a.length; i++) {
            // 外循环，只要循环一次，说明一轮的最值，找到了。
            for (int j = i + 1; j < a.length; j++) {// 内循环，表示每个元素找与它不等的最值
                // Swaps whenever a later element is smaller, so after pass i the smallest
                // remaining value sits at a[i].
                if (a[j] < a[i]) {
                    int temp = a[i];
                    a[i] = a[j];
                    a[j] = temp;
                }
            }
        }
        for (int i = 0; i < a.length; i++) {
            attr_id = attr_id + a[i] + ",";
        }
        // Drops the trailing comma; the list is non-empty here, so at least one comma exists.
        attr_id = attr_id.substring(0, attr_id.length() - 1);
        DebugLog.info("attr_id " + attr_id);
        return attr_id;
    }

    /**
     * A count of 0 or below shows the add-to-cart button and hides the quantity controls; above
     * 99, the display is capped at "99+".
     */
    public void updateCount(int count) {
        if (count <= 0) {
            goodsEditLayout.setVisibility(View.GONE);
            addToCartText.setVisibility(View.VISIBLE);
            goodsNumberText.setText("0");
        } else {
            goodsEditLayout.setVisibility(View.VISIBLE);
            addToCartText.setVisibility(View.GONE);
            if (count > 99) {
                goodsNumberText.setText("99+");
            } else {
                goodsNumberText.setText("" + count);
            }
        }

        // The price shows at least one unit even when nothing is in the cart. With a price of 10,
        // a count of 3 and selected value prices 2 and 1.5, the total reads ￥33.50, because value
        // prices are added once and not per unit.
        if(count<=0) count = 1;

        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        totalPriceText.setText("￥" + String.format("%.2f", price * count + calculateTotalPrice() ));
        specText.setText(buildSpecLabel());
    }


    /**
     * Sums the prices of the snapshot's selected values. An empty price counts as 0, and a
     * malformed one makes Double.parseDouble throw NumberFormatException.
     */
    private double calculateTotalPrice() {
        double total = 0;
        for (int i = 0; i < specValues.length; i++) {
            for (int j = 0; j < specValues[i].size(); j++) {
                total += TextUtils.isEmpty(specValues[i].get(j).getPrice()) ? 0 : Double.parseDouble(specValues[i].get(j).getPrice());
            }
        }
        return total;
    }

    /**
     * Joins the selected labels inside parentheses with no separator, e.g. Red and XL give
     * "(RedXL)"; with nothing selected the result is "()".
     */
    private String buildSpecLabel() {
        String str = "(";
        for (int i = 0; i < specValues.length; i++) {
            for (int j = 0; j < specValues[i].size(); j++) {
                str += specValues[i].get(j).getLabel();
            }
        }
        str += ")";
        return str;
    }

    /**
     * Redraws the rows without rebuilding the selection snapshot.
     */
    public void notifyAdapter() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing before the first show; after that it reports the current key to the listener
     * and then redraws.
     */
    public void refreshAndNotify() {
        if (adapter != null) {
            if(listener!=null)listener.onSpecificationSelected(productId,goodsId,joinSpecIds(selectedSpecIds));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds each Specification to a row showing its name and a grid of tappable value tiles.
     */
    public class SpecificationAdapter extends GenericListAdapter<Specification> {
        public SpecificationAdapter(Context context, ArrayList<Specification> list) {
            super(context, list);
        }

        @Override
        protected SpecificationAdapter.ItemTag createHolder(View convertView) {
            return new ViewHolder(convertView);
        }

        @Override
        protected View bindView(final int position, View convertView, ViewGroup parent,
                                ItemTag temp) {
            ViewHolder holder;

            if (temp instanceof ViewHolder) {
                holder = (ViewHolder) temp;
            } else {
                holder = null;
            }

            holder.specName.setText(items.get(position).getName() + ":");
            // Clears tiles left in a recycled row before adding this row's values.
            holder.specGridlayout.removeAllViews();

            // Puts value i at row i / 3 and column i % 3, so values fill three columns; the fifth
            // value (i = 4) lands in row 1, column 1.
            for (int i = 0; i < items.get(position).getValues().size(); i++) {

                View view = createSpecTextView(items.get(position).getValues().get(i));
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                        GridLayout.spec(i / 3),
                        GridLayout.spec(i % 3));
                // Each tile is 80 by 30 dp with 5 dp margins on all sides, converted to pixels for
                // this screen.
                params.setMargins(DisplayUtils.dip2px(context, 5), DisplayUtils.dip2px(context, 5),
                        DisplayUtils.dip2px(context, 5), DisplayUtils.dip2px(context, 5));
                params.height = DisplayUtils.dip2px(context, 30);
                params.width = DisplayUtils.dip2px(context, 80);
                view.setLayoutParams(params);
                holder.specGridlayout.addView(view);

                // The click listener receives the adapter, the row position and the value index,
                // so it can locate the tapped value.
                view.setOnClickListener(new SpecValueClickListener(this, position, i));
            }
            return null;
        }

        @Override
        public View newView() {
            View view = LayoutInflater.from(context).inflate(R.layout.item_spec_dialog, null);
            ButterKnife.bind(view);
            return view;
        }

        /**
         * Gives code that holds only the adapter access to the enclosing dialog instance.
         */
        SpecificationDialog dialog() {
            return SpecificationDialog.this;
        }

        /**
         * Builds one centered tile: selected values get white text on the selected shape, and the
         * rest get dark text on the unselected shape.
         */
        View createSpecTextView(SPECIFICATION_VALUE specValue) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setText(specValue.getLabel());
            if (specValue.isSelected()) {
                textView.setTextColor(context.getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.drawable.shape_spec_selected);
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.my_black));
                textView.setBackgroundResource(R.drawable.shape_spec_unselected);
            }
            return textView;
        }

        class ViewHolder extends ItemTag {
            @BindView(R.id.spec_name)
            TextView specName;
            @BindView(R.id.spec_gridlayout)
            GridLayout specGridlayout;

            /**
             * The generated ViewBinder fills specName and specGridlayout from convertView here.
             */
            ViewHolder(View convertView) {
                ButterKnife.bind(this, convertView);
            }

        }


    }


    /**
     * Callbacks through which the dialog reads and changes the cart. The spec id strings passed in
     * are keys built by joinSpecIds; addToCart is the exception and receives the raw list.
     */
    public interface OnSpecificationListener {


        void onSpecificationSelected(String goodsId, String productId, String specId);

        void addToCart(String goodsId, String productId, List<String> specIds);


        /**
         * Must return the current quantity for the key; the dialog treats 1 or less as the last
         * unit.
         */
        int getCartCount(String goodsId, String specIds);

        void updateCartCount(String goodsId, String specIds, int count);

        /**
         * Called with only the spec key when the last unit is reduced away.
         */
        void removeFromCart(String specIds);

        /**
         * Called from every dismiss call, whether or not the dialog was showing.
         */
        void onDismiss();
    }

}
