/*
 * Binds the album screen's top bar and image grid into an SK_AlbumQuietActivity through
 * ButterKnife's finder, and fails with the quoted field name if either required view is absent. It
 * returns an unbinder that later nulls both fields. bind must run before the activity touches
 * those fields, and unbind works once.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SK_AlbumQuietActivity$$ViewBinder<T extends SK_AlbumQuietActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    AlbumQuietUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.goodsbasicinfoTopview = finder.castView(view = finder.findRequiredView(source, R.id.goodsbasicinfo_topview, "field 'goodsbasicinfoTopview'"), R.id.goodsbasicinfo_topview, "field 'goodsbasicinfoTopview'");
    target.albumGridView = finder.castView(view = finder.findRequiredView(source, R.id.albumGridView, "field 'albumGridView'"), R.id.albumGridView, "field 'albumGridView'");
    return unbinder;
  }

  protected AlbumQuietUnbinder<T> createUnbinder(T target) {
    return new AlbumQuietUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind; setting target to null is what makes a second unbind throw
   * instead of touching the activity again.
   */
  protected static class AlbumQuietUnbinder<T extends SK_AlbumQuietActivity> implements Unbinder {
    private T target;

    protected AlbumQuietUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.goodsbasicinfoTopview = null;
      target.albumGridView = null;
    }
  }
}
