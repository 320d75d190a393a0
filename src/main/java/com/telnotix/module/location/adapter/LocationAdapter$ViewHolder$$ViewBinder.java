/*
 * Wires the six views of one location row into a LocationAdapter.ViewHolder and returns an
 * Unbinder that can later clear them. bind creates the unbinder first, then fills each holder
 * field by looking up its id in the source view; LocationAdapterUnbinder keeps the holder until
 * unbind nulls every field and drops its reference, so unbinding works exactly once.
 */
package com.telnotix.module.location.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class LocationAdapter$ViewHolder$$ViewBinder<T extends LocationAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        LocationAdapter$ViewHolder$$ViewBinder.LocationAdapterUnbinder<T> unbinder = this.createUnbinder(target);
        // Each lookup passes a description naming the holder field, so a row layout without this
        // id fails with a message saying which field could not be bound; castView then converts
        // the view to the field's declared type, here CheckBox.
        target.cbLocation = finder.castView(finder.findRequiredView(source, R.id.cb_location, "field \'cbLocation\'"), R.id.cb_location, "field \'cbLocation\'");
        target.tvLocationConsignee = finder.castView(finder.findRequiredView(source, R.id.tv_location_consignee, "field \'tvLocationConsignee\'"), R.id.tv_location_consignee, "field \'tvLocationConsignee\'");
        target.tvConsigneePhone = finder.castView(finder.findRequiredView(source, R.id.tv_consignee_phone, "field \'tvConsigneePhone\'"), R.id.tv_consignee_phone, "field \'tvConsigneePhone\'");
        target.tvLocationDetail = finder.castView(finder.findRequiredView(source, R.id.tv_location_detail, "field \'tvLocationDetail\'"), R.id.tv_location_detail, "field \'tvLocationDetail\'");
        target.locationItem = finder.castView(finder.findRequiredView(source, R.id.location_item, "field \'locationItem\'"), R.id.location_item, "field \'locationItem\'");
        // locationBottomLine is declared as a plain View, so the found view is assigned without a
        // cast.
        target.locationBottomLine = finder.findRequiredView(source, R.id.location_bottom_line, "field \'locationBottomLine\'");
        return unbinder;
    }

    /**
     * Protected so a subclass can supply its own unbinder, for example one overriding unbindViews
     * to clear extra fields.
     */
    protected LocationAdapter$ViewHolder$$ViewBinder.LocationAdapterUnbinder<T> createUnbinder(T target) {
        return new LocationAdapter$ViewHolder$$ViewBinder.LocationAdapterUnbinder(target);
    }

    protected static class LocationAdapterUnbinder<T extends LocationAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected LocationAdapterUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of doing
            // nothing.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }

        /**
         * Must clear every field that bind assigned, so the holder keeps no views after unbinding.
         */
        protected void unbindViews(T target) {
            target.cbLocation = null;
            target.tvLocationConsignee = null;
            target.tvConsigneePhone = null;
            target.tvLocationDetail = null;
            target.locationItem = null;
            target.locationBottomLine = null;
        }
    }
}
