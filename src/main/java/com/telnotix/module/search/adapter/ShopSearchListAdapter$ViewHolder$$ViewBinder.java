/*
 * Binds each field of a ShopSearchListAdapter.ViewHolder to its view in a row by id, and returns
 * an unbinder that can later set those fields back to null. For each field, bind finds the view
 * with findRequiredView and then converts it to the field's type with castView, passing a label
 * for that field along with both calls. The unbinder holds the target until unbind clears the
 * eight fields; it can do this once, and a second call throws.
 */
package com.telnotix.module.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.CircleImage;
import com.meltarix.android.fydj.R;

public class ShopSearchListAdapter$ViewHolder$$ViewBinder<T extends ShopSearchListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and holds the same target whose fields are
        // written below.
        ShopSearchListAdapter$ViewHolder$$ViewBinder.HolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // These are required lookups, so the row layout must contain every id bound here.
        view = finder.findRequiredView(source, R.id.shopdetail_shop_img, "field 'shopdetailShopImg'");
        target.shopdetailShopImg = finder.castView(view, R.id.shopdetail_shop_img, "field 'shopdetailShopImg'");
        view = finder.findRequiredView(source, R.id.shopdetail_shop_name, "field 'shopdetailShopName'");
        target.shopdetailShopName = finder.castView(view, R.id.shopdetail_shop_name, "field 'shopdetailShopName'");
        view = finder.findRequiredView(source, R.id.shop_ratingbar, "field 'shopRatingbar'");
        target.shopRatingbar = finder.castView(view, R.id.shop_ratingbar, "field 'shopRatingbar'");
        view = finder.findRequiredView(source, R.id.goodimg_1, "field 'goodimg1'");
        target.goodimg1 = finder.castView(view, R.id.goodimg_1, "field 'goodimg1'");
        view = finder.findRequiredView(source, R.id.goodimg_2, "field 'goodimg2'");
        target.goodimg2 = finder.castView(view, R.id.goodimg_2, "field 'goodimg2'");
        view = finder.findRequiredView(source, R.id.goodimg_3, "field 'goodimg3'");
        target.goodimg3 = finder.castView(view, R.id.goodimg_3, "field 'goodimg3'");
        view = finder.findRequiredView(source, R.id.ll_shop_search_item, "field 'llShopSearchItem'");
        target.llShopSearchItem = finder.castView(view, R.id.ll_shop_search_item, "field 'llShopSearchItem'");
        view = finder.findRequiredView(source, R.id.ll_shop_search_bottom, "field 'llShopSearchBottom'");
        target.llShopSearchBottom = finder.castView(view, R.id.ll_shop_search_bottom, "field 'llShopSearchBottom'");
        return unbinder;
    }

    /**
     * Protected, so a subclass can return its own HolderUnbinder, for example one whose
     * clearFields also clears more fields.
     */
    protected ShopSearchListAdapter$ViewHolder$$ViewBinder.HolderUnbinder<T> createUnbinder(T target) {
        return new ShopSearchListAdapter$ViewHolder$$ViewBinder.HolderUnbinder<>(target);
    }

    protected static class HolderUnbinder<T extends ShopSearchListAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected HolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings that are already cleared, so unbind works once per bind
            // and a second call throws IllegalStateException.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                // Dropping the reference after the fields are cleared is what makes a second call
                // hit the check above.
                this.target = null;
            }
        }

        /**
         * Nulls every field that bind sets, so a field added to bind needs a matching line here.
         */
        protected void clearFields(T target) {
            target.shopdetailShopImg = null;
            target.shopdetailShopName = null;
            target.shopRatingbar = null;
            target.goodimg1 = null;
            target.goodimg2 = null;
            target.goodimg3 = null;
            target.llShopSearchItem = null;
            target.llShopSearchBottom = null;
        }
    }
}
