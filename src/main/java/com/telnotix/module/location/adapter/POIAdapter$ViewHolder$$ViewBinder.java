/*
 * Attaches the four views of a poi_item row to a POIAdapter.ViewHolder and returns an Unbinder
 * that releases them once. bind builds the unbinder, then assigns each holder field from a
 * required lookup on the source view; POIAdapterUnbinder keeps the holder until unbind clears
 * those fields and its own reference.
 */
package com.telnotix.module.location.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class POIAdapter$ViewHolder$$ViewBinder<T extends POIAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        POIAdapter$ViewHolder$$ViewBinder.POIAdapterUnbinder<T> unbinder = this.createUnbinder(target);
        // The field name in the description appears in the error when this id is missing; castView
        // yields the TextView type of the field.
        target.tvPoiName = finder.castView(finder.findRequiredView(source, R.id.tv_poi_name, "field \'tvPoiName\'"), R.id.tv_poi_name, "field \'tvPoiName\'");
        target.tvPoiAddress = finder.castView(finder.findRequiredView(source, R.id.tv_poi_address, "field \'tvPoiAddress\'"), R.id.tv_poi_address, "field \'tvPoiAddress\'");
        target.poiItem = finder.castView(finder.findRequiredView(source, R.id.poi_item, "field \'poiItem\'"), R.id.poi_item, "field \'poiItem\'");
        // A plain View field, so the lookup result is assigned directly.
        target.poiBottomLine = finder.findRequiredView(source, R.id.poi_bottom_line, "field \'poiBottomLine\'");
        return unbinder;
    }

    /**
     * Protected so a subclass can provide another unbinder.
     */
    protected POIAdapter$ViewHolder$$ViewBinder.POIAdapterUnbinder<T> createUnbinder(T target) {
        return new POIAdapter$ViewHolder$$ViewBinder.POIAdapterUnbinder(target);
    }

    protected static class POIAdapterUnbinder<T extends POIAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected POIAdapterUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind target is null, so calling again throws.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }

        /**
         * Resets every field set in bind; keep the two lists in step.
         */
        protected void unbindViews(T target) {
            target.tvPoiName = null;
            target.tvPoiAddress = null;
            target.poiItem = null;
            target.poiBottomLine = null;
        }
    }
}
