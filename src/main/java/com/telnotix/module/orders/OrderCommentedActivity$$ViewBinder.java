/*
 * Binds the title bar and goods list of the commented-order screen into the activity's fields and
 * returns an unbinder that nulls them again. Both lookups are required, so a missing view fails
 * the bind. No listeners are attached, so the unbinder holds only the target.
 */
package com.telnotix.module.orders;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class OrderCommentedActivity$$ViewBinder<T extends OrderCommentedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CommentedUnbinder<T> unbinder = createUnbinder(target);
    target.orderCommentTopview = finder.castView(finder.findRequiredView(source, R.id.order_comment_topview, "field 'orderCommentTopview'"), R.id.order_comment_topview, "field 'orderCommentTopview'");
    target.lvCommentGoods = finder.castView(finder.findRequiredView(source, R.id.lv_comment_goods, "field 'lvCommentGoods'"), R.id.lv_comment_goods, "field 'lvCommentGoods'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder.
   */
  protected CommentedUnbinder<T> createUnbinder(T target) {
    return new CommentedUnbinder<>(target);
  }

  protected static class CommentedUnbinder<T extends OrderCommentedActivity> implements Unbinder {
    private T target;

    protected CommentedUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first call, a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.orderCommentTopview = null;
      target.lvCommentGoods = null;
    }
  }
}
