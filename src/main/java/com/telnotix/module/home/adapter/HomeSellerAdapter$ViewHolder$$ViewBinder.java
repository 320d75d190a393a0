/*
 * ButterKnife binder that fills the name, photo and container fields of
 * HomeSellerAdapter.ViewHolder from a seller item view and nulls them again on unbind. bind looks
 * up and casts each id, failing on a missing id or a mismatched type, and returns the unbinder
 * from createUnbinder. The unbinder holds the target until unbind clears the three fields, and a
 * second unbind throws.
 */
package com.telnotix.module.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.CircleImage;
import com.meltarix.android.fydj.R;

public class HomeSellerAdapter$ViewHolder$$ViewBinder<T extends HomeSellerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    HomeSellerViewHolderUnbinder<T> unbinder = createUnbinder(target);

    target.homeSellerName = finder.castView((View) finder.findRequiredView(source, R.id.home_seller_name, "field 'homeSellerName'"), R.id.home_seller_name, "field 'homeSellerName'");
    target.homeSellerPhoto = finder.castView((View) finder.findRequiredView(source, R.id.home_seller_photo, "field 'homeSellerPhoto'"), R.id.home_seller_photo, "field 'homeSellerPhoto'");
    target.homeSellerLl = finder.castView((View) finder.findRequiredView(source, R.id.home_seller_ll, "field 'homeSellerLl'"), R.id.home_seller_ll, "field 'homeSellerLl'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an unbinder that clears extra fields.
   */
  protected HomeSellerViewHolderUnbinder<T> createUnbinder(T target) {
    return new HomeSellerViewHolderUnbinder<>(target);
  }

  protected static class HomeSellerViewHolderUnbinder<T extends HomeSellerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected HomeSellerViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Keep in step with the fields that bind assigns.
     */
    protected void clearFields(T target) {
      target.homeSellerName = null;
      target.homeSellerPhoto = null;
      target.homeSellerLl = null;
    }
  }
}
