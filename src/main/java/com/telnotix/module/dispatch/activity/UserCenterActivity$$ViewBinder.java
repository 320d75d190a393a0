/*
 * ButterKnife view binder for UserCenterActivity. bind finds each required view in the source and
 * casts it into the matching field of the target. For the five clickable rows it also keeps the
 * raw view in the unbinder and attaches a debounced click listener that holds this binder and the
 * target. The unbinder it returns undoes this later: it detaches those listeners through the saved
 * views and sets every bound field of the target to null.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class UserCenterActivity$$ViewBinder<T extends UserCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so bind can record each clickable view on it as it goes.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // failure; castView then converts the result to the field's type.
    target.userCenterTopview = finder.castView(finder.findRequiredView(source, R.id.user_center_topview, "field 'userCenterTopview'"), R.id.user_center_topview, "field 'userCenterTopview'");
    target.userImg = finder.castView(finder.findRequiredView(source, R.id.user_center_img, "field 'userImg'"), R.id.user_center_img, "field 'userImg'");
    // A single lookup into view serves three uses: field value, record in the unbinder, and click
    // target.
    view = finder.findRequiredView(source, R.id.user_center_avatar, "field 'userCenterAvatar' and method 'onClick'");
    target.userCenterAvatar = finder.castView(view, R.id.user_center_avatar, "field 'userCenterAvatar'");
    // Saved on the unbinder so that unbindViews can still reach this view to clear its listener
    // after the target field has been nulled.
    unbinder.avatarView = view;
    view.setOnClickListener(new UserCenterDebouncedClickListenerOne(this, target));
    target.userCenterName = finder.castView(finder.findRequiredView(source, R.id.user_center_name, "field 'userCenterName'"), R.id.user_center_name, "field 'userCenterName'");
    view = finder.findRequiredView(source, R.id.user_center_name_layout, "field 'userCenterNameLayout' and method 'onClick'");
    target.userCenterNameLayout = finder.castView(view, R.id.user_center_name_layout, "field 'userCenterNameLayout'");
    unbinder.nameView = view;
    view.setOnClickListener(new UserCenterDebouncedClickListenerTwo(this, target));
    target.userCenterPhone = finder.castView(finder.findRequiredView(source, R.id.user_center_phone, "field 'userCenterPhone'"), R.id.user_center_phone, "field 'userCenterPhone'");
    view = finder.findRequiredView(source, R.id.user_center_phone_layout, "field 'userCenterPhoneLayout' and method 'onClick'");
    target.userCenterPhoneLayout = finder.castView(view, R.id.user_center_phone_layout, "field 'userCenterPhoneLayout'");
    unbinder.phoneView = view;
    view.setOnClickListener(new UserCenterDebouncedClickListenerThree(this, target));
    view = finder.findRequiredView(source, R.id.user_center_password_layout, "field 'userCenterPasswordLayout' and method 'onClick'");
    target.userCenterPasswordLayout = finder.castView(view, R.id.user_center_password_layout, "field 'userCenterPasswordLayout'");
    unbinder.passwordView = view;
    view.setOnClickListener(new UserCenterDebouncedClickListenerFour(this, target));
    view = finder.findRequiredView(source, R.id.user_center_logout, "field 'userCenterLogout' and method 'onClick'");
    target.userCenterLogout = finder.castView(view, R.id.user_center_logout, "field 'userCenterLogout'");
    unbinder.logoutView = view;
    view.setOnClickListener(new UserCenterDebouncedClickListenerFive(this, target));
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own ViewUnbinder subtype.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind. The five View fields are filled in by bind, not by the
   * constructor, so they are null if unbind runs before bind completes.
   */
  protected static class ViewUnbinder<T extends UserCenterActivity> implements Unbinder {
    private T target;

    View avatarView;
    View nameView;
    View phoneView;
    View passwordView;
    View logoutView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.userCenterTopview = null;
      target.userImg = null;
      // Listeners are cleared through the views saved at bind time, since the matching target
      // fields are nulled in the same pass.
      avatarView.setOnClickListener(null);
      target.userCenterAvatar = null;
      target.userCenterName = null;
      nameView.setOnClickListener(null);
      target.userCenterNameLayout = null;
      target.userCenterPhone = null;
      phoneView.setOnClickListener(null);
      target.userCenterPhoneLayout = null;
      passwordView.setOnClickListener(null);
      target.userCenterPasswordLayout = null;
      logoutView.setOnClickListener(null);
      target.userCenterLogout = null;
    }
  }
}
