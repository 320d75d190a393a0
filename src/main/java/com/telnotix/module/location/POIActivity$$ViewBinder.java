/*
 * Wires POIActivity's fields to its layout for ButterKnife. bind() finds each view by id, casts it
 * to its field type and assigns it; only the clean-history button also gets a click listener. That
 * button is kept in the returned unbinder, which nulls every field and removes the listener when
 * unbind() is called.
 */
package com.telnotix.module.location;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MyListView;
import com.meltarix.android.fydj.R;

public class POIActivity$$ViewBinder<T extends POIActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it can hold the clean-history button view as soon as that
    // view is found.
    POIActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is missing from the layout, so every field listed here
    // must exist in the inflated view.
    target.topviewPoi = finder.castView((View) finder.findRequiredView(source, R.id.topview_poi, "field 'topviewPoi'"), R.id.topview_poi, "field 'topviewPoi'");
    target.etPoi = finder.castView((View) finder.findRequiredView(source, R.id.et_poi, "field 'etPoi'"), R.id.et_poi, "field 'etPoi'");
    target.mlvHistory = finder.castView((View) finder.findRequiredView(source, R.id.mlv_history, "field 'mlvHistory'"), R.id.mlv_history, "field 'mlvHistory'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_clean_history, "field 'btnCleanHistory' and method 'onClick'");
    target.btnCleanHistory = finder.castView(view, R.id.btn_clean_history, "field 'btnCleanHistory'");
    // The button view is stored so unbindViews can remove its listener later.
    unbinder.view = view;
    // POIClickListener debounces taps and calls POIActivity.onClick(), which opens the
    // clear-history dialog.
    view.setOnClickListener(new POIClickListener(this,target));
    target.svHistory = finder.castView((View) finder.findRequiredView(source, R.id.sv_history, "field 'svHistory'"), R.id.sv_history, "field 'svHistory'");
    target.mlvPoi = finder.castView((View) finder.findRequiredView(source, R.id.mlv_poi, "field 'mlvPoi'"), R.id.mlv_poi, "field 'mlvPoi'");
    target.llPoiArea = finder.castView((View) finder.findRequiredView(source, R.id.ll_poi_area, "field 'llPoiArea'"), R.id.ll_poi_area, "field 'llPoiArea'");
    // The two line views are plain View fields, so no cast is needed.
    target.historyShortLine = (View) finder.findRequiredView(source, R.id.history_short_line, "field 'historyShortLine'");
    target.historyLongLine = (View) finder.findRequiredView(source, R.id.history_long_line, "field 'historyLongLine'");
    target.llHistoryArea = finder.castView((View) finder.findRequiredView(source, R.id.ll_history_area, "field 'llHistoryArea'"), R.id.ll_history_area, "field 'llHistoryArea'");
    return unbinder;
  }

  protected POIActivityUnbinder<T> createUnbinder(T target) {
    return new POIActivityUnbinder<>(target);
  }

  /**
   * Holds the target until unbind(); the target is set to null afterwards, so a second unbind()
   * fails.
   */
  protected static class POIActivityUnbinder<T extends POIActivity> implements Unbinder {
    private T target;

    View view;

    protected POIActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Calling unbind() twice throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.topviewPoi = null;
      target.etPoi = null;
      target.mlvHistory = null;
      // view is set only by bind(), so unbindViews relies on bind() having run first.
      view.setOnClickListener(null);
      target.btnCleanHistory = null;
      target.svHistory = null;
      target.mlvPoi = null;
      target.llPoiArea = null;
      target.historyShortLine = null;
      target.historyLongLine = null;
      target.llHistoryArea = null;
    }
  }
}
