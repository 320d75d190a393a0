/*
 * Wires the credential-type screen's views into its activity's fields and sends clicks on the back
 * button and the seven credential rows to the activity, then undoes that wiring on request. bind
 * looks up each view by resource id through the Finder, casts it to the field's type and assigns
 * it on the target. For each clickable view it also records the view in the returned unbinder and
 * attaches a listener. The unbinder keeps those views so that unbind can detach the listeners and
 * null every field bind set, and it allows only one unbind.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

/**
 * T is bounded by SK_IdentifyTypeActivity so bind can write that activity's package-private view
 * fields directly.
 */
public class SK_IdentifyTypeActivity$$ViewBinder<T extends SK_IdentifyTypeActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so the inflated layout must contain
   * every id used here; the quoted description strings only name the field and handler for that
   * error message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it while it is being
    // bound.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A clickable view is used three times (cast into the field, recorded in the unbinder, given a
    // listener), so it is held in the local view variable instead of being looked up inline.
    view = finder.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onClick'");
    target.topViewBack = finder.castView(view, R.id.top_view_back, "field 'topViewBack'");
    // Keeping the view in the unbinder as well as on the target lets releaseViews reach it without
    // going through the target's fields.
    unbinder.backView = view;
    // Every clickable view gets its own listener class, each built from this binder and the
    // target; the description names onClick as the handler for this view.
    view.setOnClickListener(new IdentifyTypeClickOne(this, target));
    // Views without click handling are found and cast in one expression; only the target field
    // keeps them, and nothing is recorded in the unbinder.
    target.topViewText = finder.castView(finder.findRequiredView(source, R.id.top_view_text, "field 'topViewText'"), R.id.top_view_text, "field 'topViewText'");
    target.rightView = finder.castView(finder.findRequiredView(source, R.id.right_view, "field 'rightView'"), R.id.right_view, "field 'rightView'");
    target.topRightTv = finder.castView(finder.findRequiredView(source, R.id.top_right_tv, "field 'topRightTv'"), R.id.top_right_tv, "field 'topRightTv'");
    // Each row's check image is bound just before its row layout; the same three-step pattern
    // repeats for rows 1 to 7, with listener classes Two through Eight.
    target.ivCredentialType1Click = finder.castView(finder.findRequiredView(source, R.id.iv_credential_type1_click, "field 'ivCredentialType1Click'"), R.id.iv_credential_type1_click, "field 'ivCredentialType1Click'");
    view = finder.findRequiredView(source, R.id.ll_credential_type1, "field 'llCredentialType1' and method 'onClick'");
    target.llCredentialType1 = finder.castView(view, R.id.ll_credential_type1, "field 'llCredentialType1'");
    unbinder.credentialType1Layout = view;
    view.setOnClickListener(new IdentifyTypeClickTwo(this, target));
    target.ivCredentialType2Click = finder.castView(finder.findRequiredView(source, R.id.iv_credential_type2_click, "field 'ivCredentialType2Click'"), R.id.iv_credential_type2_click, "field 'ivCredentialType2Click'");
    view = finder.findRequiredView(source, R.id.ll_credential_type2, "field 'llCredentialType2' and method 'onClick'");
    target.llCredentialType2 = finder.castView(view, R.id.ll_credential_type2, "field 'llCredentialType2'");
    unbinder.credentialType2Layout = view;
    view.setOnClickListener(new IdentifyTypeClickThree(this, target));
    target.ivCredentialType3Click = finder.castView(finder.findRequiredView(source, R.id.iv_credential_type3_click, "field 'ivCredentialType3Click'"), R.id.iv_credential_type3_click, "field 'ivCredentialType3Click'");
    view = finder.findRequiredView(source, R.id.ll_credential_type3, "field 'llCredentialType3' and method 'onClick'");
    target.llCredentialType3 = finder.castView(view, R.id.ll_credential_type3, "field 'llCredentialType3'");
    unbinder.credentialType3Layout = view;
    view.setOnClickListener(new IdentifyTypeClickFour(this, target));
    target.ivCredentialType4Click = finder.castView(finder.findRequiredView(source, R.id.iv_credential_type4_click, "field 'ivCredentialType4Click'"), R.id.iv_credential_type4_click, "field 'ivCredentialType4Click'");
    view = finder.findRequiredView(source, R.id.ll_credential_type4, "field 'llCredentialType4' and method 'onClick'");
    target.llCredentialType4 = finder.castView(view, R.id.ll_credential_type4, "field 'llCredentialType4'");
    unbinder.credentialType4Layout = view;
    view.setOnClickListener(new IdentifyTypeClickFive(this, target));
    target.ivCredentialType5Click = finder.castView(finder.findRequiredView(source, R.id.iv_credential_type5_click, "field 'ivCredentialType5Click'"), R.id.iv_credential_type5_click, "field 'ivCredentialType5Click'");
    view = finder.findRequiredView(source, R.id.ll_credential_type5, "field 'llCredentialType5' and method 'onClick'");
    target.llCredentialType5 = finder.castView(view, R.id.ll_credential_type5, "field 'llCredentialType5'");
    unbinder.credentialType5Layout = view;
    view.setOnClickListener(new IdentifyTypeClickSix(this, target));
    target.ivCredentialType6Click = finder.castView(finder.findRequiredView(source, R.id.iv_credential_type6_click, "field 'ivCredentialType6Click'"), R.id.iv_credential_type6_click, "field 'ivCredentialType6Click'");
    view = finder.findRequiredView(source, R.id.ll_credential_type6, "field 'llCredentialType6' and method 'onClick'");
    target.llCredentialType6 = finder.castView(view, R.id.ll_credential_type6, "field 'llCredentialType6'");
    unbinder.credentialType6Layout = view;
    view.setOnClickListener(new IdentifyTypeClickSeven(this, target));
    target.ivCredentialType7Click = finder.castView(finder.findRequiredView(source, R.id.iv_credential_type7_click, "field 'ivCredentialType7Click'"), R.id.iv_credential_type7_click, "field 'ivCredentialType7Click'");
    view = finder.findRequiredView(source, R.id.ll_credential_type7, "field 'llCredentialType7' and method 'onClick'");
    target.llCredentialType7 = finder.castView(view, R.id.ll_credential_type7, "field 'llCredentialType7'");
    unbinder.credentialType7Layout = view;
    view.setOnClickListener(new IdentifyTypeClickEight(this, target));
    // The returned unbinder holds the target until unbind is called.
    return unbinder;
  }

  /**
   * Building the unbinder in a protected method lets a subclass of this binder supply its own
   * unbinder subtype.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * The view fields are package-private so bind can fill them directly.
   */
  protected static class ActivityUnbinder<T extends SK_IdentifyTypeActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null target is how a second unbind is detected.
     */
    private T target;
    View backView;
    View credentialType1Layout;
    View credentialType2Layout;
    View credentialType3Layout;
    View credentialType4Layout;
    View credentialType5Layout;
    View credentialType6Layout;
    View credentialType7Layout;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind fails loudly instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // releaseViews runs before target is cleared because it needs the target to null its fields.
      releaseViews(target);
      this.target = null;
    }

    /**
     * Clears the same fields bind assigns, detaching listeners from the recorded views first. It
     * assumes bind filled all eight recorded views; any still null would throw a
     * NullPointerException here.
     */
    protected void releaseViews(T target) {
      backView.setOnClickListener(null);
      target.topViewBack = null;
      target.topViewText = null;
      target.rightView = null;
      target.topRightTv = null;
      target.ivCredentialType1Click = null;
      credentialType1Layout.setOnClickListener(null);
      target.llCredentialType1 = null;
      target.ivCredentialType2Click = null;
      credentialType2Layout.setOnClickListener(null);
      target.llCredentialType2 = null;
      target.ivCredentialType3Click = null;
      credentialType3Layout.setOnClickListener(null);
      target.llCredentialType3 = null;
      target.ivCredentialType4Click = null;
      credentialType4Layout.setOnClickListener(null);
      target.llCredentialType4 = null;
      target.ivCredentialType5Click = null;
      credentialType5Layout.setOnClickListener(null);
      target.llCredentialType5 = null;
      target.ivCredentialType6Click = null;
      credentialType6Layout.setOnClickListener(null);
      target.llCredentialType6 = null;
      target.ivCredentialType7Click = null;
      credentialType7Layout.setOnClickListener(null);
      target.llCredentialType7 = null;
    }
  }
}
