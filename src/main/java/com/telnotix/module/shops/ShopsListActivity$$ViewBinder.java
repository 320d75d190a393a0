/*
 * Binds the six view fields of ShopsListActivity through ButterKnife's Finder and wires the
 * back-to-top image to a click listener. The returned Unbinder keeps that image view so it can
 * detach the listener when it clears the fields. Binding must follow setContentView, and unbind
 * may run only once.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.meltarix.android.fydj.R;

public class ShopsListActivity$$ViewBinder<T extends com.telnotix.module.shops.ShopsListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the back-top view can be stored on it during binding.
    ShopsListActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails if the id is absent from the activity's layout, so the content
    // view must be set before binding.
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    view = finder.findRequiredView(source, R.id.ll_search_top, "field 'llSearchTop'");
    target.llSearchTop = finder.castView(view, R.id.ll_search_top, "field 'llSearchTop'");
    view = finder.findRequiredView(source, R.id.search_input, "field 'searchInput'");
    target.searchInput = finder.castView(view, R.id.search_input, "field 'searchInput'");
    view = finder.findRequiredView(source, R.id.xlv_goods_list, "field 'xlvGoodsList'");
    target.xlvGoodsList = finder.castView(view, R.id.xlv_goods_list, "field 'xlvGoodsList'");
    view = finder.findRequiredView(source, R.id.null_pager, "field 'nullPager'");
    target.nullPager = finder.castView(view, R.id.null_pager, "field 'nullPager'");
    // The description names both the field and the onClick method because this view carries a
    // click handler as well as a field.
    view = finder.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = finder.castView(view, R.id.iv_back_top, "field 'ivBackTop'");
    // Kept on the unbinder because clearBindings sets the field to null but still needs the view
    // to detach the listener.
    unbinder.viewBackTop = view;
    // Clicks on the image go through ShopsListBindClickListener, which receives this binder and
    // the activity.
    view.setOnClickListener(new ShopsListBindClickListener(this, target));
    return unbinder;
  }

  protected ShopsListActivityUnbinder<T> createUnbinder(T target) {
    return new ShopsListActivityUnbinder<T>(target);
  }

  protected static class ShopsListActivityUnbinder<T extends com.telnotix.module.shops
    .ShopsListActivity> implements Unbinder {
    private T target;

    View viewBackTop;

    protected ShopsListActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.backButton = null;
      target.llSearchTop = null;
      target.searchInput = null;
      target.xlvGoodsList = null;
      target.nullPager = null;
      // The listener is removed through viewBackTop rather than the field, which is set to null on
      // the next line.
      viewBackTop.setOnClickListener(null);
      target.ivBackTop = null;
    }
  }
}
