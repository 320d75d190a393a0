/*
 * Binds four view fields of the shipping list activity by resource id and returns an unbinder that
 * later nulls those same fields. bind fails if any of the four views is absent from the source,
 * because each one is looked up as required. The returned unbinder can clear the bindings only
 * once: the first unbind nulls its target, so a second call throws.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class SK_ShippingListActivity$$ViewBinder<T extends SK_ShippingListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and holds the target until unbind clears it.
        ShippingListUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView throws if the id is missing from the source, and castView casts the
        // view to the field's declared type; the quoted field name appears in those error
        // messages.
        target.shippingListTopview = finder.castView(finder.findRequiredView(source, R.id.shipping_list_topview, "field 'shippingListTopview'"), R.id.shipping_list_topview, "field 'shippingListTopview'");
        target.lvShippingList = finder.castView(finder.findRequiredView(source, R.id.lv_shipping_list, "field 'lvShippingList'"), R.id.lv_shipping_list, "field 'lvShippingList'");
        target.llNotnull = finder.castView(finder.findRequiredView(source, R.id.ll_notnull, "field 'llNotnull'"), R.id.ll_notnull, "field 'llNotnull'");
        target.flNull = finder.castView(finder.findRequiredView(source, R.id.fl_null, "field 'flNull'"), R.id.fl_null, "field 'flNull'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder whose clearViews also clears fields they
     * bind.
     */
    protected ShippingListUnbinder<T> createUnbinder(T target) {
        return new ShippingListUnbinder<>(target);
    }

    protected static class ShippingListUnbinder<T extends SK_ShippingListActivity> implements Unbinder {
        private T target;

        protected ShippingListUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a repeated call reaches this check
            // and fails rather than clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        /**
         * This must null exactly the fields that bind assigns, so the activity keeps no references
         * to views after unbinding.
         */
        protected void clearViews(T target) {
            target.shippingListTopview = null;
            target.lvShippingList = null;
            target.llNotnull = null;
            target.flNull = null;
        }
    }
}
