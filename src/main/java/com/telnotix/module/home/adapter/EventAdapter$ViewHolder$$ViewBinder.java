/*
 * ButterKnife binder that fills the fourteen view fields of EventAdapter.ViewHolder from an
 * inflated event row and later clears them. bind looks up each id in source through the Finder and
 * casts every lookup but two to the field's declared type. It then returns the unbinder made by
 * createUnbinder. That unbinder keeps the target only until unbind, which nulls every field once.
 */
package com.telnotix.module.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.SelectableRoundedImageView;
import com.meltarix.android.fydj.R;

public class EventAdapter$ViewHolder$$ViewBinder<T extends EventAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each findRequiredView fails when its id is absent from source, and castView fails when the
   * found view does not match the field type. A layout that drops or retypes any of these ids
   * therefore stops binding at that field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    EventViewHolderUnbinder<T> unbinder = createUnbinder(target);

    // eventTitle and firstItem are declared as plain View, so these two lookups need no castView.
    target.eventTitle = (View) finder.findRequiredView(source, R.id.event_title, "field 'eventTitle'");
    target.firstItem = (View) finder.findRequiredView(source, R.id.first_item, "field 'firstItem'");
    target.eventAllTitle = finder.castView((View) finder.findRequiredView(source, R.id.event_all_title, "field 'eventAllTitle'"), R.id.event_all_title, "field 'eventAllTitle'");
    target.eventTitleItem = finder.castView((View) finder.findRequiredView(source, R.id.event_title_item, "field 'eventTitleItem'"), R.id.event_title_item, "field 'eventTitleItem'");
    target.ivEvent = finder.castView((View) finder.findRequiredView(source, R.id.iv_event, "field 'ivEvent'"), R.id.iv_event, "field 'ivEvent'");
    target.itemImage = finder.castView((View) finder.findRequiredView(source, R.id.item_image, "field 'itemImage'"), R.id.item_image, "field 'itemImage'");
    target.ivEvent2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_event2, "field 'ivEvent2'"), R.id.iv_event2, "field 'ivEvent2'");
    target.ivEvent3 = finder.castView((View) finder.findRequiredView(source, R.id.iv_event3, "field 'ivEvent3'"), R.id.iv_event3, "field 'ivEvent3'");
    target.ivEvent4 = finder.castView((View) finder.findRequiredView(source, R.id.iv_event4, "field 'ivEvent4'"), R.id.iv_event4, "field 'ivEvent4'");
    target.itemImage2 = finder.castView((View) finder.findRequiredView(source, R.id.item_image2, "field 'itemImage2'"), R.id.item_image2, "field 'itemImage2'");
    target.itemImageAll = finder.castView((View) finder.findRequiredView(source, R.id.item_image_all, "field 'itemImageAll'"), R.id.item_image_all, "field 'itemImageAll'");
    target.llEvent2 = finder.castView((View) finder.findRequiredView(source, R.id.ll_event2, "field 'llEvent2'"), R.id.ll_event2, "field 'llEvent2'");
    target.llEvent3 = finder.castView((View) finder.findRequiredView(source, R.id.ll_event3, "field 'llEvent3'"), R.id.ll_event3, "field 'llEvent3'");
    target.llEvent4 = finder.castView((View) finder.findRequiredView(source, R.id.ll_event4, "field 'llEvent4'"), R.id.ll_event4, "field 'llEvent4'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an unbinder whose clearFields also covers its own fields.
   */
  protected EventViewHolderUnbinder<T> createUnbinder(T target) {
    return new EventViewHolderUnbinder<>(target);
  }

  protected static class EventViewHolderUnbinder<T extends EventAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected EventViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Target is nulled after the first clear, so a second call always throws instead of clearing
     * nothing.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must list the same fields that bind assigns; a field set in bind but missing here keeps its
     * view after unbind.
     */
    protected void clearFields(T target) {
      target.eventTitle = null;
      target.firstItem = null;
      target.eventAllTitle = null;
      target.eventTitleItem = null;
      target.ivEvent = null;
      target.itemImage = null;
      target.ivEvent2 = null;
      target.ivEvent3 = null;
      target.ivEvent4 = null;
      target.itemImage2 = null;
      target.itemImageAll = null;
      target.llEvent2 = null;
      target.llEvent3 = null;
      target.llEvent4 = null;
    }
  }
}
