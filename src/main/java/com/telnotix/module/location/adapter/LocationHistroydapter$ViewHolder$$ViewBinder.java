/*
 * Binds the four views of a poi_item row into a LocationHistroydapter.ViewHolder and returns an
 * Unbinder that can clear them once. bind creates the unbinder before touching the holder, then
 * fills each field by a required lookup on the source view; LocationHistroydapterUnbinder holds
 * the holder until unbind nulls its fields and forgets it.
 */
package com.telnotix.module.location.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class LocationHistroydapter$ViewHolder$$ViewBinder<T extends LocationHistroydapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        LocationHistroydapter$ViewHolder$$ViewBinder.LocationHistroydapterUnbinder<T> unbinder = this.createUnbinder(target);
        // A required lookup: a layout without this id fails here with a message naming the
        // tvPoiName field, and castView converts the result to TextView.
        target.tvPoiName = finder.castView(finder.findRequiredView(source, R.id.tv_poi_name, "field \'tvPoiName\'"), R.id.tv_poi_name, "field \'tvPoiName\'");
        target.tvPoiAddress = finder.castView(finder.findRequiredView(source, R.id.tv_poi_address, "field \'tvPoiAddress\'"), R.id.tv_poi_address, "field \'tvPoiAddress\'");
        target.poiItem = finder.castView(finder.findRequiredView(source, R.id.poi_item, "field \'poiItem\'"), R.id.poi_item, "field \'poiItem\'");
        // poiBottomLine is typed View, so no cast is needed.
        target.poiBottomLine = finder.findRequiredView(source, R.id.poi_bottom_line, "field \'poiBottomLine\'");
        return unbinder;
    }

    /**
     * Protected hook letting a subclass return a different unbinder.
     */
    protected LocationHistroydapter$ViewHolder$$ViewBinder.LocationHistroydapterUnbinder<T> createUnbinder(T target) {
        return new LocationHistroydapter$ViewHolder$$ViewBinder.LocationHistroydapterUnbinder(target);
    }

    protected static class LocationHistroydapterUnbinder<T extends LocationHistroydapter.ViewHolder> implements Unbinder {
        private T target;

        protected LocationHistroydapterUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind runs once; afterwards target is null and a repeated call throws
            // IllegalStateException.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }

        /**
         * Mirrors bind field for field; any field added to bind needs clearing here too.
         */
        protected void unbindViews(T target) {
            target.tvPoiName = null;
            target.tvPoiAddress = null;
            target.poiItem = null;
            target.poiBottomLine = null;
        }
    }
}
