/*
 * Binds the views of a SettleInScheduleActivity layout to that activity's fields, wires its two
 * buttons to the activity's onClick, and returns an unbinder that undoes both. bind looks up each
 * required view by id in source through the Finder and casts it where the field is narrower than
 * View. The resign-up and cancel button views are also stored on the unbinder so that
 * clearBindings can detach their listeners later. unbind may run only once per bind.
 */
package com.telnotix.module.sign;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

/**
 * The bound T lets this binder fill the fields of SettleInScheduleActivity or any subclass. It
 * writes those fields directly, so they must stay visible to this package.
 */
public class SettleInScheduleActivity$$ViewBinder<T extends SettleInScheduleActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created first so that button views can be recorded on it while binding goes
   * on. findRequiredView is the required lookup: a missing id stops binding with an error built
   * from the description string, such as "field 'tvSchedule1'".
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    BindingsUnbinder<T> unbinder = createUnbinder(target);
    // castView converts the found View to the field's declared type, here TelnoTixTopView. The id
    // and description are passed again so that a wrong type is reported against the same field.
    target.settleInScheduleTopview = finder.castView(finder.findRequiredView(source, R.id.settle_in_schedule_topview, "field 'settleInScheduleTopview'"), R.id.settle_in_schedule_topview, "field 'settleInScheduleTopview'");
    // The progress dots and connecting lines are held as plain View, so no cast is needed.
    target.schedulePoint1 = finder.findRequiredView(source, R.id.schedule_point1, "field 'schedulePoint1'");
    target.scheduleLine1 = finder.findRequiredView(source, R.id.schedule_line1, "field 'scheduleLine1'");
    target.schedulePoint2 = finder.findRequiredView(source, R.id.schedule_point2, "field 'schedulePoint2'");
    target.scheduleLine2 = finder.findRequiredView(source, R.id.schedule_line2, "field 'scheduleLine2'");
    target.schedulePoint3 = finder.findRequiredView(source, R.id.schedule_point3, "field 'schedulePoint3'");
    target.tvSchedule1 = finder.castView(finder.findRequiredView(source, R.id.tv_schedule1, "field 'tvSchedule1'"), R.id.tv_schedule1, "field 'tvSchedule1'");
    target.tvSchedule2 = finder.castView(finder.findRequiredView(source, R.id.tv_schedule2, "field 'tvSchedule2'"), R.id.tv_schedule2, "field 'tvSchedule2'");
    target.tvSchedule3 = finder.castView(finder.findRequiredView(source, R.id.tv_schedule3, "field 'tvSchedule3'"), R.id.tv_schedule3, "field 'tvSchedule3'");
    target.tvSettleInScheduleRealname = finder.castView(finder.findRequiredView(source, R.id.tv_settle_in_schedule_realname, "field 'tvSettleInScheduleRealname'"), R.id.tv_settle_in_schedule_realname, "field 'tvSettleInScheduleRealname'");
    target.tvSettleInScheduleEmail = finder.castView(finder.findRequiredView(source, R.id.tv_settle_in_schedule_email, "field 'tvSettleInScheduleEmail'"), R.id.tv_settle_in_schedule_email, "field 'tvSettleInScheduleEmail'");
    target.tvSettleInSchedulePhone = finder.castView(finder.findRequiredView(source, R.id.tv_settle_in_schedule_phone, "field 'tvSettleInSchedulePhone'"), R.id.tv_settle_in_schedule_phone, "field 'tvSettleInSchedulePhone'");
    target.tvSettleInScheduleShopname = finder.castView(finder.findRequiredView(source, R.id.tv_settle_in_schedule_shopname, "field 'tvSettleInScheduleShopname'"), R.id.tv_settle_in_schedule_shopname, "field 'tvSettleInScheduleShopname'");
    target.tvSettleInScheduleShopcategory = finder.castView(finder.findRequiredView(source, R.id.tv_settle_in_schedule_shopcategory, "field 'tvSettleInScheduleShopcategory'"), R.id.tv_settle_in_schedule_shopcategory, "field 'tvSettleInScheduleShopcategory'");
    target.tvSettleInScheduleAddress = finder.castView(finder.findRequiredView(source, R.id.tv_settle_in_schedule_address, "field 'tvSettleInScheduleAddress'"), R.id.tv_settle_in_schedule_address, "field 'tvSettleInScheduleAddress'");
    target.ivSettleStatus = finder.castView(finder.findRequiredView(source, R.id.iv_settle_status, "field 'ivSettleStatus'"), R.id.iv_settle_status, "field 'ivSettleStatus'");
    target.tvSettleScheduleTopTips = finder.castView(finder.findRequiredView(source, R.id.tv_settle_schedule_top_tips, "field 'tvSettleScheduleTopTips'"), R.id.tv_settle_schedule_top_tips, "field 'tvSettleScheduleTopTips'");
    target.llSettleInScheduleNormalArea = finder.castView(finder.findRequiredView(source, R.id.ll_settle_in_schedule_normal_area, "field 'llSettleInScheduleNormalArea'"), R.id.ll_settle_in_schedule_normal_area, "field 'llSettleInScheduleNormalArea'");
    target.tvSettleInScheduleRemark = finder.castView(finder.findRequiredView(source, R.id.tv_settle_in_schedule_remark, "field 'tvSettleInScheduleRemark'"), R.id.tv_settle_in_schedule_remark, "field 'tvSettleInScheduleRemark'");
    // One local is reused for each button because the same View is cast into the field, remembered
    // on the unbinder and given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.btn_settle_in_schedule_resignup, "field 'btnSettleInScheduleResignup' and method 'onClick'");
    target.btnSettleInScheduleResignup = finder.castView(view, R.id.btn_settle_in_schedule_resignup, "field 'btnSettleInScheduleResignup'");
    // Remembered because clearBindings nulls the target field but still needs this view to remove
    // its click listener.
    unbinder.resignupView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Both buttons call the same target.onClick, which tells them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_settle_in_schedule_cancel, "field 'btnSettleInScheduleCancel' and method 'onClick'");
    target.btnSettleInScheduleCancel = finder.castView(view, R.id.btn_settle_in_schedule_cancel, "field 'btnSettleInScheduleCancel'");
    unbinder.cancelView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Binding runs in this fixed order, so a missing id here leaves this field and every later
    // field unset.
    target.llSettleInScheduleFailArea = finder.castView(finder.findRequiredView(source, R.id.ll_settle_in_schedule_fail_area, "field 'llSettleInScheduleFailArea'"), R.id.ll_settle_in_schedule_fail_area, "field 'llSettleInScheduleFailArea'");
    target.tvSettleInScheduleBottomTips = finder.castView(finder.findRequiredView(source, R.id.tv_settle_in_schedule_bottom_tips, "field 'tvSettleInScheduleBottomTips'"), R.id.tv_settle_in_schedule_bottom_tips, "field 'tvSettleInScheduleBottomTips'");
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can supply an unbinder that clears extra
   * fields.
   */
  protected BindingsUnbinder<T> createUnbinder(T target) {
    return new BindingsUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind, plus the two button views whose listeners it must detach.
   */
  protected static class BindingsUnbinder<T extends SettleInScheduleActivity> implements Unbinder {
    private T target;
    View resignupView;
    View cancelView;
    protected BindingsUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind is final so the once-only check cannot be bypassed: a second call finds target null
     * and throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      // Dropping the reference means this unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Nulls every field that bind set, in the same order, so that no bound view stays referenced
     * from the activity after unbinding.
     */
    protected void clearBindings(T target) {
      target.settleInScheduleTopview = null;
      target.schedulePoint1 = null;
      target.scheduleLine1 = null;
      target.schedulePoint2 = null;
      target.scheduleLine2 = null;
      target.schedulePoint3 = null;
      target.tvSchedule1 = null;
      target.tvSchedule2 = null;
      target.tvSchedule3 = null;
      target.tvSettleInScheduleRealname = null;
      target.tvSettleInScheduleEmail = null;
      target.tvSettleInSchedulePhone = null;
      target.tvSettleInScheduleShopname = null;
      target.tvSettleInScheduleShopcategory = null;
      target.tvSettleInScheduleAddress = null;
      target.ivSettleStatus = null;
      target.tvSettleScheduleTopTips = null;
      target.llSettleInScheduleNormalArea = null;
      target.tvSettleInScheduleRemark = null;
      // The listener is removed through the stored view rather than through
      // target.btnSettleInScheduleResignup, which is nulled on the next line.
      resignupView.setOnClickListener(null);
      target.btnSettleInScheduleResignup = null;
      cancelView.setOnClickListener(null);
      target.btnSettleInScheduleCancel = null;
      target.llSettleInScheduleFailArea = null;
      target.tvSettleInScheduleBottomTips = null;
    }
  }
}
