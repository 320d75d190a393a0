/*
 * Binds the nine views of one order status row into the fields of an
 * OrderDetailStatusAdapter.ViewHolder and clears them again. bind looks up every id through the
 * Finder. The two line views are stored as plain View and the other seven are cast to their field
 * types. It returns an unbinder holding the target. That unbinder's unbind nulls the same nine
 * fields and its own reference, so a second call throws.
 */
package com.telnotix.module.orders.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class OrderDetailStatusAdapter$ViewHolder$$ViewBinder<T extends OrderDetailStatusAdapter.ViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Made before any lookup; if a required id is absent the lookup throws and no unbinder
        // reaches the caller.
        OrderDetailStatusViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // lineTop and lineBottom are plain View fields, so they skip castView; castView on the
        // others turns a view of the wrong class into an error naming the field.
        target.lineTop = finder.findRequiredView(source, R.id.line_top, "field 'lineTop'");
        target.lineBottom = finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
        target.ivStatus = finder.castView(finder.<View>findRequiredView(source, R.id.iv_status, "field 'ivStatus'"), R.id.iv_status, "field 'ivStatus'");
        target.ivStatusBg = finder.castView(finder.<View>findRequiredView(source, R.id.iv_status_bg, "field 'ivStatusBg'"), R.id.iv_status_bg, "field 'ivStatusBg'");
        target.ivContactCourier = finder.castView(finder.<View>findRequiredView(source, R.id.iv_contact_courier, "field 'ivContactCourier'"), R.id.iv_contact_courier, "field 'ivContactCourier'");
        target.llStatusBg = finder.castView(finder.<View>findRequiredView(source, R.id.ll_status_bg, "field 'llStatusBg'"), R.id.ll_status_bg, "field 'llStatusBg'");
        target.tvLogStatus = finder.castView(finder.<View>findRequiredView(source, R.id.tv_log_status, "field 'tvLogStatus'"), R.id.tv_log_status, "field 'tvLogStatus'");
        target.tvLogTime = finder.castView(finder.<View>findRequiredView(source, R.id.tv_log_time, "field 'tvLogTime'"), R.id.tv_log_time, "field 'tvLogTime'");
        target.tvLogText = finder.castView(finder.<View>findRequiredView(source, R.id.tv_log_text, "field 'tvLogText'"), R.id.tv_log_text, "field 'tvLogText'");
        return unbinder;
    }

    /**
     * A subclass binder can override this to return an unbinder that also clears fields of its
     * own.
     */
    protected OrderDetailStatusViewHolderUnbinder<T> createUnbinder(T target) {
        return new OrderDetailStatusViewHolderUnbinder<T>(target);
    }

    protected static class OrderDetailStatusViewHolderUnbinder<T extends OrderDetailStatusAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected OrderDetailStatusViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The null target marks an unbinder that already ran, so unbind works only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Must match the nine assignments in bind; a field bound but not cleared here keeps its
         * view reachable after unbind.
         */
        protected void clearFields(T target) {
            target.lineTop = null;
            target.lineBottom = null;
            target.ivStatus = null;
            target.ivStatusBg = null;
            target.ivContactCourier = null;
            target.llStatusBg = null;
            target.tvLogStatus = null;
            target.tvLogTime = null;
            target.tvLogText = null;
        }
    }
}
