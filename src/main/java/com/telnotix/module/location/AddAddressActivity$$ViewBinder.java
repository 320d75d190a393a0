/*
 * Connects the add-address screen's views to fields of the target activity and attaches click
 * listeners to four of them: the city row, the address text, the location icon and the save
 * button. bind looks up each view as required, casts it to its field type and records each
 * clickable view in the unbinder. The unbinder later nulls every field and removes those
 * listeners. Calling unbind a second time on the same unbinder throws.
 */
package com.telnotix.module.location;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be stored in it while binding
        // continues.
        AddAddressUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from the source, and its message names the
        // quoted field, so every id used here must exist in the inflated layout.
        target.addressAddressTopview = finder.castView(finder.findRequiredView(source, R.id.address_address_topview, "field 'addressAddressTopview'"), R.id.address_address_topview, "field 'addressAddressTopview'");
        target.tvAddressCity = finder.castView(finder.findRequiredView(source, R.id.tv_address_city, "field 'tvAddressCity'"), R.id.tv_address_city, "field 'tvAddressCity'");
        View view;
        // The single local view is reused for each clickable view. Each one is fetched once, cast
        // into its field, and also kept in the unbinder, which needs the raw view later to detach
        // the listener.
        view  = finder.findRequiredView(source, R.id.ll_address_city, "field 'llAddressCity' and method 'onClick'");
        target.llAddressCity = finder.castView(view, R.id.ll_address_city, "field 'llAddressCity'");
        unbinder.cityClickView = view;
        // Each of the four views gets its own listener class, built with this binder and the
        // target.
        view.setOnClickListener(new AddAddressBackClickListener(this,target));
        view  = finder.findRequiredView(source, R.id.tv_address_address, "field 'tvAddressAddress' and method 'onClick'");
        target.tvAddressAddress = finder.castView(view, R.id.tv_address_address, "field 'tvAddressAddress'");
        unbinder.addressClickView = view;
        view.setOnClickListener(new AddAddressFirstClickListener(this,target));
        view  = finder.findRequiredView(source, R.id.iv_address_location, "field 'ivAddressLocation' and method 'onClick'");
        target.ivAddressLocation = finder.castView(view, R.id.iv_address_location, "field 'ivAddressLocation'");
        unbinder.locationClickView = view;
        view.setOnClickListener(new AddAddressSecondClickListener(this,target));
        target.etAddressAddress = finder.castView(finder.findRequiredView(source, R.id.et_address_address, "field 'etAddressAddress'"), R.id.et_address_address, "field 'etAddressAddress'");
        target.etAddressName = finder.castView(finder.findRequiredView(source, R.id.et_address_name, "field 'etAddressName'"), R.id.et_address_name, "field 'etAddressName'");
        target.etAddressPhone = finder.castView(finder.findRequiredView(source, R.id.et_address_phone, "field 'etAddressPhone'"), R.id.et_address_phone, "field 'etAddressPhone'");
        view  = finder.findRequiredView(source, R.id.btn_address_save, "field 'btnAddressSave' and method 'onClick'");
        target.btnAddressSave = finder.castView(view, R.id.btn_address_save, "field 'btnAddressSave'");
        unbinder.saveClickView = view;
        view.setOnClickListener(new AddAddressThirdClickListener(this,target));
        return unbinder;
    }

    /**
     * Because this is protected, a subclass binder can override it to return a subclass of the
     * unbinder.
     */
    protected AddAddressUnbinder<T> createUnbinder(T target) {
        return new AddAddressUnbinder<T>(target);
    }

    /**
     * Holds the target and every view that received a listener, so unbind can undo exactly what
     * bind set up.
     */
    protected static class AddAddressUnbinder<T extends AddAddressActivity> implements Unbinder
    {
        private T target;
        View cityClickView;
        View addressClickView;
        View locationClickView;
        View saveClickView;

        protected AddAddressUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared, so a second unbind fails at
            // once instead of touching released fields.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            target=null;
        }

        /**
         * Listeners are removed through the views held in this unbinder, not through the target
         * fields. Nulling a field therefore never loses the handle needed to detach its listener.
         */
        protected void releaseViews(T target) {
            target.addressAddressTopview = null;
            target.tvAddressCity = null;
            cityClickView.setOnClickListener(null);
            target.llAddressCity = null;
            addressClickView.setOnClickListener(null);
            target.tvAddressAddress = null;
            locationClickView.setOnClickListener(null);
            target.ivAddressLocation = null;
            target.etAddressAddress = null;
            target.etAddressName = null;
            target.etAddressPhone = null;
            saveClickView.setOnClickListener(null);
            target.btnAddressSave = null;
        }
    }

}
