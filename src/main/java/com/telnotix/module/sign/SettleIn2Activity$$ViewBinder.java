/*
 * Binds the views of a SettleIn2Activity to its fields and wires five clickable views to its
 * onClick method, then returns an unbinder that undoes both. bind looks up each required view in
 * source through the Finder, casts it to the field's type and stores it on the target. For the
 * five clickable views the raw view is also kept on the ViewUnbinder, so that its listener can be
 * removed later. unbind may run only once: it clears the listeners and fields and then drops the
 * target, and a second call throws.
 */
package com.telnotix.module.sign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SettleIn2Activity$$ViewBinder<T extends SettleIn2Activity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is bound.
        ViewUnbinder<T> unbinder = createUnbinder(target);

        View view;
        target.settleInTopview = finder.castView(finder.findRequiredView(source, R.id.settle_in_topview, "field 'settleInTopview'"), R.id.settle_in_topview, "field 'settleInTopview'");
        target.etShopName = finder.castView(finder.findRequiredView(source, R.id.et_shop_name, "field 'etShopName'"), R.id.et_shop_name, "field 'etShopName'");
        // The same view is both cast into the field and kept on the unbinder. The description
        // string names both the field and the click method, and it appears in the failure raised
        // when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.btn_settle_in, "field 'btnSettleIn' and method 'onClick'");
        target.btnSettleIn = finder.castView(view, R.id.btn_settle_in, "field 'btnSettleIn'");
        unbinder.settleButtonView = view;
        // DebouncingOnClickListener hands clicks to doClick and drops clicks that follow each
        // other too closely. Every wired view goes to the one target.onClick, which tells them
        // apart by view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvShopType = finder.castView(finder.findRequiredView(source, R.id.tv_shop_type, "field 'tvShopType'"), R.id.tv_shop_type, "field 'tvShopType'");
        view = finder.findRequiredView(source, R.id.ll_shop_type, "field 'llShopType' and method 'onClick'");
        target.llShopType = finder.castView(view, R.id.ll_shop_type, "field 'llShopType'");
        unbinder.shopTypeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSettleType = finder.castView(finder.findRequiredView(source, R.id.tv_settle_type, "field 'tvSettleType'"), R.id.tv_settle_type, "field 'tvSettleType'");
        view = finder.findRequiredView(source, R.id.ll_settle_type, "field 'llSettleType' and method 'onClick'");
        target.llSettleType = finder.castView(view, R.id.ll_settle_type, "field 'llSettleType'");
        unbinder.settleTypeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSettleArea = finder.castView(finder.findRequiredView(source, R.id.tv_settle_area, "field 'tvSettleArea'"), R.id.tv_settle_area, "field 'tvSettleArea'");
        view = finder.findRequiredView(source, R.id.ll_shop_area, "field 'llShopArea' and method 'onClick'");
        target.llShopArea = finder.castView(view, R.id.ll_shop_area, "field 'llShopArea'");
        unbinder.shopAreaView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etAddressDetail = finder.castView(finder.findRequiredView(source, R.id.et_address_detail, "field 'etAddressDetail'"), R.id.et_address_detail, "field 'etAddressDetail'");
        view = finder.findRequiredView(source, R.id.tv_get_location, "field 'tvGetLocation' and method 'onClick'");
        target.tvGetLocation = finder.castView(view, R.id.tv_get_location, "field 'tvGetLocation'");
        unbinder.locationView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    /**
     * Keeps the target and the five clickable views so the bindings can be undone; a null target
     * marks bindings that are already cleared.
     */
    protected static class ViewUnbinder<T extends SettleIn2Activity> implements Unbinder {
        private T target;

        View settleButtonView;
        View shopTypeView;
        View settleTypeView;
        View shopAreaView;
        View locationView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails instead of clearing
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearBindings(target);
            target = null;
        }

        /**
         * Each listener is removed from its kept view before the matching field is nulled, so that
         * no bound view can still call back into the activity afterwards.
         */
        protected void clearBindings(T target) {
            target.settleInTopview = null;
            target.etShopName = null;
            settleButtonView.setOnClickListener(null);
            target.btnSettleIn = null;
            target.tvShopType = null;
            shopTypeView.setOnClickListener(null);
            target.llShopType = null;
            target.tvSettleType = null;
            settleTypeView.setOnClickListener(null);
            target.llSettleType = null;
            target.tvSettleArea = null;
            shopAreaView.setOnClickListener(null);
            target.llShopArea = null;
            target.etAddressDetail = null;
            locationView.setOnClickListener(null);
            target.tvGetLocation = null;
        }
    }

    /**
     * Protected factory, so that a subclass binder can supply its own ViewUnbinder with extra
     * bindings to clear.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }
}
