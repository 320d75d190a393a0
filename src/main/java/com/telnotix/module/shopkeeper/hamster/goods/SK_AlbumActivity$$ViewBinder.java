/*
 * Binds SK_AlbumActivity's annotated view fields to views looked up by id in the given source, and
 * returns an unbinder that nulls them again. bind() creates the unbinder first, then for each
 * field calls findRequiredView, which reports a missing id using the quoted field description, and
 * castView, which checks the view's type. unbind() may run once: it clears every field and drops
 * its target, so a second call throws IllegalStateException.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SK_AlbumActivity$$ViewBinder<T extends SK_AlbumActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AlbumUnbinder<T> unbinder = createUnbinder(target);
    target.goodsbasicinfoTopview = (TelnoTixTopView) finder.castView((View) finder.findRequiredView(source, R.id.goodsbasicinfo_topview, "field 'goodsbasicinfoTopview'"), R.id.goodsbasicinfo_topview, "field 'goodsbasicinfoTopview'");
    target.sk_album_bianji = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.sk_album_bianji, "field 'sk_album_bianji'"), R.id.sk_album_bianji, "field 'sk_album_bianji'");
    target.sk_album_img = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.sk_album_img, "field 'sk_album_img'"), R.id.sk_album_img, "field 'sk_album_img'");
    target.sk_sumu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sk_sumu, "field 'sk_sumu'"), R.id.sk_sumu, "field 'sk_sumu'");
    target.sk_album_delete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.sk_album_delete, "field 'sk_album_delete'"), R.id.sk_album_delete, "field 'sk_album_delete'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return an unbinder that also clears its own fields
   * through clearViews.
   */
  protected AlbumUnbinder<T> createUnbinder(T target) {
    return new AlbumUnbinder<>(target);
  }

  protected static class AlbumUnbinder<T extends SK_AlbumActivity> implements Unbinder {
    private T target;

    protected AlbumUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Sets the five bound fields back to null so the activity no longer holds its views after
     * unbind.
     */
    protected void clearViews(T target) {
      target.goodsbasicinfoTopview = null;
      target.sk_album_bianji = null;
      target.sk_album_img = null;
      target.sk_sumu = null;
      target.sk_album_delete = null;
    }
  }
}
