/*
 * Connects the identification screen's layout views to the fields of SK_IdentifyingActivity
 * through ButterKnife's ViewBinder contract, and later undoes that link. bind looks up each view
 * by resource id in source, casts it to the field's type and assigns it to the target. For each
 * clickable view it also records the plain view in a ViewUnbinder and attaches a listener. The
 * returned Unbinder uses that record: unbind removes the same listeners and nulls the same target
 * fields, so it must run after bind, and only once.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

/**
 * Typed on SK_IdentifyingActivity or a subclass, so one binder fills the declared fields of either
 * through the same field names.
 */
public class SK_IdentifyingActivity$$ViewBinder<T extends SK_IdentifyingActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids fails
   * during bind instead of leaving a field null. The quoted text names the field in that failure
   * message. The unbinder is created first so that each clickable view can be recorded on it as
   * soon as the view is found.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook: a subclass can return its own ViewUnbinder, and bind
    // still fills that object's view fields.
    SK_IdentifyingActivity$$ViewBinder.ViewUnbinder<T> viewBinding = createUnbinder(target);
    // One local is reused for every clickable view. Each block assigns and records it before the
    // next lookup overwrites it, so the order of statements inside a block matters.
    View view;
    view = finder.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onClick'");
    target.topViewBack = finder.castView(view, R.id.top_view_back, "field 'topViewBack'");
    // The plain View is kept here, not the cast target field, so releaseViews can still drop the
    // listener after it has nulled the target's field.
    viewBinding.topViewBack = view;
    // Each clickable view gets its own listener object, built from this binder and the target.
    // Every clickable view uses a different numbered listener class.
    view.setOnClickListener(new IdentifyingDebouncedClick1(this, target));
    view = finder.findRequiredView(source, R.id.top_view_identify_left, "field 'topViewIdentifyLeft' and method 'onClick'");
    target.topViewIdentifyLeft = finder.castView(view, R.id.top_view_identify_left, "field 'topViewIdentifyLeft'");
    viewBinding.topViewIdentifyLeftView = view;
    view.setOnClickListener(new IdentifyingDebouncedClick9(this, target));
    view = finder.findRequiredView(source, R.id.top_view_identify_right, "field 'topViewIdentifyRight' and method 'onClick'");
    target.topViewIdentifyRight = finder.castView(view, R.id.top_view_identify_right, "field 'topViewIdentifyRight'");
    viewBinding.topViewIdentifyRightView = view;
    view.setOnClickListener(new IdentifyingDebouncedClick10(this, target));
    // Views the activity does not click on are looked up and cast in one step and are not recorded
    // on the unbinder. On release, only their target fields are nulled.
    target.tvCredentialType = finder.castView(finder.findRequiredView(source, R.id.tv_credential_type, "field 'tvCredentialType'"), R.id.tv_credential_type, "field 'tvCredentialType'");
    view = finder.findRequiredView(source, R.id.ll_credential_type, "field 'llCredentialType' and method 'onClick'");
    target.llCredentialType = finder.castView(view, R.id.ll_credential_type, "field 'llCredentialType'");
    viewBinding.llCredentialTypeView = view;
    view.setOnClickListener(new IdentifyingDebouncedClick11(this, target));
    target.etCredentialName = finder.castView(finder.findRequiredView(source, R.id.et_credential_name, "field 'etCredentialName'"), R.id.et_credential_name, "field 'etCredentialName'");
    target.etCredentialNumber = finder.castView(finder.findRequiredView(source, R.id.et_credential_number, "field 'etCredentialNumber'"), R.id.et_credential_number, "field 'etCredentialNumber'");
    view = finder.findRequiredView(source, R.id.iv_hand_with_credential, "field 'ivHandWithCredential' and method 'onClick'");
    target.ivHandWithCredential = finder.castView(view, R.id.iv_hand_with_credential, "field 'ivHandWithCredential'");
    viewBinding.ivHandWithCredentialView = view;
    view.setOnClickListener(new IdentifyingDebouncedClick12(this, target));
    view = finder.findRequiredView(source, R.id.iv_credential_front, "field 'ivCredentialFront' and method 'onClick'");
    target.ivCredentialFront = finder.castView(view, R.id.iv_credential_front, "field 'ivCredentialFront'");
    viewBinding.ivCredentialFrontView = view;
    view.setOnClickListener(new IdentifyingDebouncedClick13(this, target));
    target.llIdentifyPersonal = finder.castView(finder.findRequiredView(source, R.id.ll_identify_personal, "field 'llIdentifyPersonal'"), R.id.ll_identify_personal, "field 'llIdentifyPersonal'");
    target.etIdentifyCompanyName = finder.castView(finder.findRequiredView(source, R.id.et_identify_company_name, "field 'etIdentifyCompanyName'"), R.id.et_identify_company_name, "field 'etIdentifyCompanyName'");
    target.etIdentifyCorporationName = finder.castView(finder.findRequiredView(source, R.id.et_identify_corporation_name, "field 'etIdentifyCorporationName'"), R.id.et_identify_corporation_name, "field 'etIdentifyCorporationName'");
    view = finder.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onClick'");
    target.ivBusinessLicense = finder.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'");
    viewBinding.ivBusinessLicenseView = view;
    view.setOnClickListener(new IdentifyingDebouncedClick14(this, target));
    view = finder.findRequiredView(source, R.id.iv_corporation_idcard_front, "field 'ivCorporationIdcardFront' and method 'onClick'");
    target.ivCorporationIdcardFront = finder.castView(view, R.id.iv_corporation_idcard_front, "field 'ivCorporationIdcardFront'");
    viewBinding.ivCorporationIdcardFrontView = view;
    view.setOnClickListener(new IdentifyingDebouncedClick15(this, target));
    view = finder.findRequiredView(source, R.id.iv_corporation_idcard_back, "field 'ivCorporationIdcardBack' and method 'onClick'");
    target.ivCorporationIdcardBack = finder.castView(view, R.id.iv_corporation_idcard_back, "field 'ivCorporationIdcardBack'");
    viewBinding.ivCorporationIdcardBackView = view;
    view.setOnClickListener(new IdentifyingDebouncedClick16(this, target));
    target.llIdentifyCompany = finder.castView(finder.findRequiredView(source, R.id.ll_identify_company, "field 'llIdentifyCompany'"), R.id.ll_identify_company, "field 'llIdentifyCompany'");
    target.etIdentifyCode = finder.castView(finder.findRequiredView(source, R.id.et_identify_code, "field 'etIdentifyCode'"), R.id.et_identify_code, "field 'etIdentifyCode'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    viewBinding.btnSubmitView = view;
    view.setOnClickListener(new IdentifyingDebouncedClick2(this, target));
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    viewBinding.tvGetCodeView = view;
    view.setOnClickListener(new IdentifyingDebouncedClick3(this, target));
    target.tvSubmitTips = finder.castView(finder.findRequiredView(source, R.id.tv_submit_tips, "field 'tvSubmitTips'"), R.id.tv_submit_tips, "field 'tvSubmitTips'");
    view = finder.findRequiredView(source, R.id.ll_hand_with_credential, "field 'llHandWithCredential' and method 'onClick'");
    target.llHandWithCredential = finder.castView(view, R.id.ll_hand_with_credential, "field 'llHandWithCredential'");
    viewBinding.llHandWithCredentialView = view;
    view.setOnClickListener(new IdentifyingDebouncedClick4(this, target));
    view = finder.findRequiredView(source, R.id.ll_credential_front, "field 'llCredentialFront' and method 'onClick'");
    target.llCredentialFront = finder.castView(view, R.id.ll_credential_front, "field 'llCredentialFront'");
    viewBinding.llCredentialFrontView = view;
    view.setOnClickListener(new IdentifyingDebouncedClick5(this, target));
    view = finder.findRequiredView(source, R.id.ll_business_license, "field 'llBusinessLicense' and method 'onClick'");
    target.llBusinessLicense = finder.castView(view, R.id.ll_business_license, "field 'llBusinessLicense'");
    viewBinding.llBusinessLicenseView = view;
    view.setOnClickListener(new IdentifyingDebouncedClick6(this, target));
    view = finder.findRequiredView(source, R.id.ll_corporation_idcard_front, "field 'llCorporationIdcardFront' and method 'onClick'");
    target.llCorporationIdcardFront = finder.castView(view, R.id.ll_corporation_idcard_front, "field 'llCorporationIdcardFront'");
    viewBinding.llCorporationIdcardFrontView = view;
    view.setOnClickListener(new IdentifyingDebouncedClick7(this, target));
    view = finder.findRequiredView(source, R.id.ll_corporation_idcard_back, "field 'llCorporationIdcardBack' and method 'onClick'");
    target.llCorporationIdcardBack = finder.castView(view, R.id.ll_corporation_idcard_back, "field 'llCorporationIdcardBack'");
    viewBinding.llCorporationIdcardBackView = view;
    view.setOnClickListener(new IdentifyingDebouncedClick8(this, target));
    // The caller keeps this handle, and the target's fields stay set until its unbind runs.
    return viewBinding;
  }

  /**
   * The default returns a plain ViewUnbinder that holds only the target. bind then fills its
   * sixteen view fields.
   */
  protected SK_IdentifyingActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new SK_IdentifyingActivity$$ViewBinder.ViewUnbinder<T>(target);
  }

  /**
   * Holds the target and the sixteen clickable views that bind attached listeners to. The target
   * reference also serves as the flag that shows whether the bindings have been released.
   */
  protected static class ViewUnbinder<T extends SK_IdentifyingActivity> implements Unbinder {
    private T target;

    /**
     * These fields are package-private so bind can fill them directly. releaseViews reads them to
     * clear listeners but does not null them.
     */
    View topViewBack;

    View topViewIdentifyLeftView;

    View topViewIdentifyRightView;

    View llCredentialTypeView;

    View ivHandWithCredentialView;

    View ivCredentialFrontView;

    View ivBusinessLicenseView;

    View ivCorporationIdcardFrontView;

    View ivCorporationIdcardBackView;

    View btnSubmitView;

    View tvGetCodeView;

    View llHandWithCredentialView;

    View llCredentialFrontView;

    View llBusinessLicenseView;

    View llCorporationIdcardFrontView;

    View llCorporationIdcardBackView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Release must run before target is nulled, because releaseViews needs the target to clear
      // its fields.
      releaseViews(target);
      target = null;
    }

    /**
     * Mirrors bind view for view: each recorded clickable view has its listener set to null, and
     * each field bind assigned on the target is set to null. It is protected so a subclass can
     * extend the release while unbind keeps the single-use check.
     */
    protected void releaseViews(T target) {
      topViewBack.setOnClickListener(null);
      target.topViewBack = null;
      topViewIdentifyLeftView.setOnClickListener(null);
      target.topViewIdentifyLeft = null;
      topViewIdentifyRightView.setOnClickListener(null);
      target.topViewIdentifyRight = null;
      target.tvCredentialType = null;
      llCredentialTypeView.setOnClickListener(null);
      target.llCredentialType = null;
      target.etCredentialName = null;
      target.etCredentialNumber = null;
      ivHandWithCredentialView.setOnClickListener(null);
      target.ivHandWithCredential = null;
      ivCredentialFrontView.setOnClickListener(null);
      target.ivCredentialFront = null;
      target.llIdentifyPersonal = null;
      target.etIdentifyCompanyName = null;
      target.etIdentifyCorporationName = null;
      ivBusinessLicenseView.setOnClickListener(null);
      target.ivBusinessLicense = null;
      ivCorporationIdcardFrontView.setOnClickListener(null);
      target.ivCorporationIdcardFront = null;
      ivCorporationIdcardBackView.setOnClickListener(null);
      target.ivCorporationIdcardBack = null;
      target.llIdentifyCompany = null;
      target.etIdentifyCode = null;
      btnSubmitView.setOnClickListener(null);
      target.btnSubmit = null;
      tvGetCodeView.setOnClickListener(null);
      target.tvGetCode = null;
      target.tvSubmitTips = null;
      llHandWithCredentialView.setOnClickListener(null);
      target.llHandWithCredential = null;
      llCredentialFrontView.setOnClickListener(null);
      target.llCredentialFront = null;
      llBusinessLicenseView.setOnClickListener(null);
      target.llBusinessLicense = null;
      llCorporationIdcardFrontView.setOnClickListener(null);
      target.llCorporationIdcardFront = null;
      llCorporationIdcardBackView.setOnClickListener(null);
      target.llCorporationIdcardBack = null;
    }
  }
}
