/*
 * Binds the comment-creation screen's four views from its layout into the activity's fields and
 * wires a click listener on the send view. The send view is also kept in the unbinder, which nulls
 * every bound field and removes that listener again. Each lookup is a required one, so a view
 * missing from the layout fails the bind rather than leaving a null field. An unbinder can be used
 * only once.
 */
package com.telnotix.module.orders;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class OrderCommentCreateActivity$$ViewBinder<T extends OrderCommentCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the send view can be stored in it while binding.
    CreateUnbinder<T> unbinder = createUnbinder(target);
    target.orderCommentTopview = finder.castView(finder.findRequiredView(source, R.id.order_comment_topview, "field 'orderCommentTopview'"), R.id.order_comment_topview, "field 'orderCommentTopview'");
    target.lvCommentGoods = finder.castView(finder.findRequiredView(source, R.id.lv_comment_goods, "field 'lvCommentGoods'"), R.id.lv_comment_goods, "field 'lvCommentGoods'");
    target.commentCheckbox = finder.castView(finder.findRequiredView(source, R.id.comment_checkbox, "field 'commentCheckbox'"), R.id.comment_checkbox, "field 'commentCheckbox'");
    View view;
    view = finder.findRequiredView(source, R.id.comment_send, "field 'commentSend' and method 'onClick'");
    target.commentSend = finder.castView(view, R.id.comment_send, "field 'commentSend'");
    // Kept so unbindViews can detach the click listener later; if this were left null, unbindViews
    // would fail on it.
    unbinder.commentSendView = view;
    view.setOnClickListener(new OrderCommentCreateClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected CreateUnbinder<T> createUnbinder(T target) {
    return new CreateUnbinder<>(target);
  }

  protected static class CreateUnbinder<T extends OrderCommentCreateActivity> implements Unbinder {
    private T target;

    View commentSendView;

    protected CreateUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes any later call throw here instead of touching
      // a released activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.orderCommentTopview = null;
      target.lvCommentGoods = null;
      target.commentCheckbox = null;

      commentSendView.setOnClickListener(null);
      target.commentSend = null;
    }
  }
}
