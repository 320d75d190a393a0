/*
 * Binds SettleMapActivity's five views for ButterKnife by looking each one up by id and casting it
 * into its field; none of them gets a listener. MapViewUnbinder later nulls the same five fields,
 * and unbind works only once.
 */
package com.telnotix.module.sign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SettleMapActivity$$ViewBinder<T extends  SettleMapActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // Held as the plain Unbinder interface and returned without storing any views.
        Unbinder unbinder = createUnbinder(target);
        target.topSettleMap = finder.castView((View) finder.findRequiredView(source, R.id.top_settle_map, "field 'topSettleMap'"), R.id.top_settle_map, "field 'topSettleMap'");
        target.mMapView = finder.castView((View) finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'"), R.id.bmapView, "field 'mMapView'");
        target.etLng = finder.castView((View) finder.findRequiredView(source, R.id.et_lng, "field 'etLng'"), R.id.et_lng, "field 'etLng'");
        target.etLat = finder.castView((View) finder.findRequiredView(source, R.id.et_lat, "field 'etLat'"), R.id.et_lat, "field 'etLat'");
        target.btnSettleIn = finder.castView((View) finder.findRequiredView(source, R.id.btn_settle_in, "field 'btnSettleIn'"), R.id.btn_settle_in, "field 'btnSettleIn'");
        return unbinder;
    }

    /**
     * A subclass can override this to supply its own MapViewUnbinder.
     */
    protected MapViewUnbinder<T> createUnbinder(T target) {
        return new MapViewUnbinder<>(target);
    }

    protected static class MapViewUnbinder<T extends  SettleMapActivity> implements Unbinder {
        private T target;

        protected MapViewUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clearing target after clearFields means a second call throws IllegalStateException
         * instead of touching the activity again.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Only fields are nulled. bind set no listeners, so nothing else needs undoing.
         */
        protected void clearFields(T target) {
            target.topSettleMap = null;
            target.mMapView = null;
            target.etLng = null;
            target.etLat = null;
            target.btnSettleIn = null;
        }
    }
}
