/*
 * Connects the four views of a poi_item row to a LocationPOIAdapter.ViewHolder and hands back an
 * Unbinder for releasing them. bind first makes the unbinder, then fills the holder fields from
 * required lookups on the source view; LocationPOIAdapterUnbinder keeps the holder until unbind
 * nulls those fields and drops it, after which it cannot run again.
 */
package com.telnotix.module.location.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class LocationPOIAdapter$ViewHolder$$ViewBinder<T extends LocationPOIAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        LocationPOIAdapter$ViewHolder$$ViewBinder.LocationPOIAdapterUnbinder<T> unbinder = this.createUnbinder(target);
        // Fails with a message naming tvPoiName when the layout lacks this id; castView turns the
        // result into the declared TextView.
        target.tvPoiName = finder.castView(finder.findRequiredView(source, R.id.tv_poi_name, "field \'tvPoiName\'"), R.id.tv_poi_name, "field \'tvPoiName\'");
        target.tvPoiAddress = finder.castView(finder.findRequiredView(source, R.id.tv_poi_address, "field \'tvPoiAddress\'"), R.id.tv_poi_address, "field \'tvPoiAddress\'");
        target.poiItem = finder.castView(finder.findRequiredView(source, R.id.poi_item, "field \'poiItem\'"), R.id.poi_item, "field \'poiItem\'");
        target.poiBottomLine = finder.findRequiredView(source, R.id.poi_bottom_line, "field \'poiBottomLine\'");
        return unbinder;
    }

    /**
     * Overridable by a subclass that needs its own unbinder.
     */
    protected LocationPOIAdapter$ViewHolder$$ViewBinder.LocationPOIAdapterUnbinder<T> createUnbinder(T target) {
        return new LocationPOIAdapter$ViewHolder$$ViewBinder.LocationPOIAdapterUnbinder(target);
    }

    protected static class LocationPOIAdapterUnbinder<T extends LocationPOIAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected LocationPOIAdapterUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second unbind: target is null once bindings are cleared, so the
            // call throws.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }

        /**
         * Must clear the same fields bind filled so the holder keeps no view references.
         */
        protected void unbindViews(T target) {
            target.tvPoiName = null;
            target.tvPoiAddress = null;
            target.poiItem = null;
            target.poiBottomLine = null;
        }
    }
}
