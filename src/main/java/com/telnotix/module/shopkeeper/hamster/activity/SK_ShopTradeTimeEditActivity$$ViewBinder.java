/*
 * Wires the views of SK_ShopTradeTimeEditActivity into its fields and returns an unbinder that can
 * later clear them. bind looks up each required view by id in the source, casts it to the field's
 * type and assigns it. For the two time-row layouts it also stores the view in the unbinder and
 * attaches a click listener. unbind must be called at most once, after bind, because it nulls the
 * same fields and removes those two listeners.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class SK_ShopTradeTimeEditActivity$$ViewBinder<T extends SK_ShopTradeTimeEditActivity>
        implements ViewBinder<T> {
    /**
     * Each findRequiredView call fails at once, naming the quoted field, if its id is absent, so a
     * layout missing any of these seven ids cannot be bound.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        ActivityUnbinder<T> unbinder = createUnbinder(target);

        target.topViewBack = finder.castView(
                finder.findRequiredView(source, R.id.top_view_back, "field 'topViewBack'"),
                R.id.top_view_back, "field 'topViewBack'");
        target.topViewText = finder.castView(
                finder.findRequiredView(source, R.id.top_view_text, "field 'topViewText'"),
                R.id.top_view_text, "field 'topViewText'");
        target.topRightTv = finder.castView(
                finder.findRequiredView(source, R.id.top_right_tv, "field 'topRightTv'"),
                R.id.top_right_tv, "field 'topRightTv'");
        target.tvShopTradeStartTime = finder.castView(
                finder.findRequiredView(source, R.id.tv_shop_trade_start_time,
                        "field 'tvShopTradeStartTime'"), R.id.tv_shop_trade_start_time,
                "field 'tvShopTradeStartTime'");
        // One local is reused for both row layouts because each one is needed three times: it is
        // cast into the field, kept by the unbinder and given a listener.
        View view;
        view = finder.findRequiredView(source, R.id.ll_shop_trade_start_time,
                "field 'llShopTradeStartTime' and method 'onClick'");
        target.llShopTradeStartTime = finder.castView(view, R.id.ll_shop_trade_start_time,
                "field 'llShopTradeStartTime'");
        // Kept so releaseViews can still reach the view to remove its listener, independent of the
        // target's field.
        unbinder.startTimeLayout = view;
        view.setOnClickListener(new ShopTradeTimeClickListener(this, target));
        target.tvShopTradeEndTime = finder.castView(
                finder.findRequiredView(source, R.id.tv_shop_trade_end_time,
                        "field 'tvShopTradeEndTime'"), R.id.tv_shop_trade_end_time,
                "field 'tvShopTradeEndTime'");
        view = finder.findRequiredView(source, R.id.ll_shop_trade_end_time,
                "field 'llShopTradeEndTime' and method 'onClick'");
        target.llShopTradeEndTime = finder.castView(view, R.id.ll_shop_trade_end_time,
                "field 'llShopTradeEndTime'");
        unbinder.endTimeLayout = view;
        view.setOnClickListener(new ShopTradeTimeClickListener(this, target));
        return unbinder;
    }

    /**
     * A separate factory method lets a subclass binder supply its own unbinder type.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<T>(target);
    }

    protected static class ActivityUnbinder<T extends SK_ShopTradeTimeEditActivity>
            implements Unbinder {
        private T target;
        View startTimeLayout;
        View endTimeLayout;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clearing target makes a second call throw instead of touching fields of a target this
         * unbinder no longer holds.
         */
        @Override public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.topViewBack = null;
            target.topViewText = null;
            target.topRightTv = null;
            target.tvShopTradeStartTime = null;
            // The listener was built with the target, so removing it through the saved view drops
            // that listener's reference to the activity.
            startTimeLayout.setOnClickListener(null);
            target.llShopTradeStartTime = null;
            target.tvShopTradeEndTime = null;
            endTimeLayout.setOnClickListener(null);
            target.llShopTradeEndTime = null;
        }
    }
}
