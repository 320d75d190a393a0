/*
 * Binds the identify screen's views into SK_IdentifyActivity fields, attaches click listeners, and
 * undoes both on unbind. bind looks up each view by resource id in source, casts it to the field's
 * type and assigns it to target. Fourteen of these views also get a listener built from this
 * binder and the target, and each of them is stored in the ViewUnbinder that bind returns. unbind
 * may run only once: it clears those listeners through the stored views, nulls every field bind
 * set, and then drops its target reference.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

/**
 * Generic in T so that any subclass of SK_IdentifyActivity can use the same bindings; the bound T
 * decides which fields can be assigned.
 */
public class SK_IdentifyActivity$$ViewBinder<T extends SK_IdentifyActivity> implements ViewBinder<T> {
  /**
   * Views are looked up in source, which is separate from target. findRequiredView fails with an
   * error that includes the quoted description when an id is not in the layout. castView does the
   * same when a view is not of the field's type. A layout change therefore fails on the first bind
   * rather than leaving a null field for later.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be stored as it is bound. createUnbinder is
    // the hook a subclass overrides to return its own ViewUnbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // view holds the current clickable view through three steps: assignment to the field, storing
    // it in the unbinder, and listener registration. Views without a listener skip it and are cast
    // inline.
    View view;
    // The description names both the field and the onClick method; it only appears in error
    // messages.
    view = finder.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onClick'");
    target.topViewBack = finder.castView(view, R.id.top_view_back, "field 'topViewBack'");
    unbinder.topViewBackView = view;
    // Each listener is built from this binder and the target. The mapping of listener class to
    // view is fixed here, and the class numbering does not follow the order of the views: the back
    // button gets One, the credential type row gets Seven, and the placeholder frames get Two to
    // Six.
    view.setOnClickListener(new IdentifyActivityClickOne(this, target));
    target.topViewText = finder.castView(finder.findRequiredView(source, R.id.top_view_text, "field 'topViewText'"), R.id.top_view_text, "field 'topViewText'");
    target.tvCredentialType = finder.castView(finder.findRequiredView(source, R.id.tv_credential_type, "field 'tvCredentialType'"), R.id.tv_credential_type, "field 'tvCredentialType'");
    view = finder.findRequiredView(source, R.id.ll_credential_type, "field 'llCredentialType' and method 'onClick'");
    target.llCredentialType = finder.castView(view, R.id.ll_credential_type, "field 'llCredentialType'");
    unbinder.credentialTypeView = view;
    // Same pattern as the back button: cast, store for unbinding, then attach the listener.
    view.setOnClickListener(new IdentifyActivityClickSeven(this, target));
    target.etCredentialName = finder.castView(finder.findRequiredView(source, R.id.et_credential_name, "field 'etCredentialName'"), R.id.et_credential_name, "field 'etCredentialName'");
    target.etCredentialNumber = finder.castView(finder.findRequiredView(source, R.id.et_credential_number, "field 'etCredentialNumber'"), R.id.et_credential_number, "field 'etCredentialNumber'");
    view = finder.findRequiredView(source, R.id.iv_hand_with_credential, "field 'ivHandWithCredential' and method 'onClick'");
    target.ivHandWithCredential = finder.castView(view, R.id.iv_hand_with_credential, "field 'ivHandWithCredential'");
    unbinder.handWithCredentialView = view;
    view.setOnClickListener(new IdentifyActivityClickEight(this, target));
    view = finder.findRequiredView(source, R.id.iv_credential_front, "field 'ivCredentialFront' and method 'onClick'");
    target.ivCredentialFront = finder.castView(view, R.id.iv_credential_front, "field 'ivCredentialFront'");
    unbinder.credentialFrontView = view;
    view.setOnClickListener(new IdentifyActivityClickNine(this, target));
    target.llIdentifyPersonal = finder.castView(finder.findRequiredView(source, R.id.ll_identify_personal, "field 'llIdentifyPersonal'"), R.id.ll_identify_personal, "field 'llIdentifyPersonal'");
    target.etIdentifyCompanyName = finder.castView(finder.findRequiredView(source, R.id.et_identify_company_name, "field 'etIdentifyCompanyName'"), R.id.et_identify_company_name, "field 'etIdentifyCompanyName'");
    target.etIdentifyCorporationName = finder.castView(finder.findRequiredView(source, R.id.et_identify_corporation_name, "field 'etIdentifyCorporationName'"), R.id.et_identify_corporation_name, "field 'etIdentifyCorporationName'");
    view = finder.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onClick'");
    target.ivBusinessLicense = finder.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'");
    unbinder.businessLicenseView = view;
    view.setOnClickListener(new IdentifyActivityClickTen(this, target));
    view = finder.findRequiredView(source, R.id.iv_corporation_idcard_front, "field 'ivCorporationIdcardFront' and method 'onClick'");
    target.ivCorporationIdcardFront = finder.castView(view, R.id.iv_corporation_idcard_front, "field 'ivCorporationIdcardFront'");
    unbinder.corporationIdcardFrontView = view;
    view.setOnClickListener(new IdentifyActivityClickEleven(this, target));
    view = finder.findRequiredView(source, R.id.iv_corporation_idcard_back, "field 'ivCorporationIdcardBack' and method 'onClick'");
    target.ivCorporationIdcardBack = finder.castView(view, R.id.iv_corporation_idcard_back, "field 'ivCorporationIdcardBack'");
    unbinder.corporationIdcardBackView = view;
    view.setOnClickListener(new IdentifyActivityClickTwelve(this, target));
    target.llIdentifyCompany = finder.castView(finder.findRequiredView(source, R.id.ll_identify_company, "field 'llIdentifyCompany'"), R.id.ll_identify_company, "field 'llIdentifyCompany'");
    target.etIdentifyCode = finder.castView(finder.findRequiredView(source, R.id.et_identify_code, "field 'etIdentifyCode'"), R.id.et_identify_code, "field 'etIdentifyCode'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    unbinder.submitButtonView = view;
    view.setOnClickListener(new IdentifyActivityClickThirteen(this, target));
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    unbinder.getCodeView = view;
    view.setOnClickListener(new IdentifyActivityClickFourteen(this, target));
    // The tip text is bound without a listener; only its visibility changes later.
    target.tvSubmitTips = finder.castView(finder.findRequiredView(source, R.id.tv_submit_tips, "field 'tvSubmitTips'"), R.id.tv_submit_tips, "field 'tvSubmitTips'");
    view = finder.findRequiredView(source, R.id.ll_hand_with_credential, "field 'llHandWithCredential' and method 'onClick'");
    target.llHandWithCredential = finder.castView(view, R.id.ll_hand_with_credential, "field 'llHandWithCredential'");
    unbinder.llHandWithCredentialView = view;
    view.setOnClickListener(new IdentifyActivityClickTwo(this, target));
    view = finder.findRequiredView(source, R.id.ll_credential_front, "field 'llCredentialFront' and method 'onClick'");
    target.llCredentialFront = finder.castView(view, R.id.ll_credential_front, "field 'llCredentialFront'");
    unbinder.llCredentialFrontView = view;
    view.setOnClickListener(new IdentifyActivityClickThree(this, target));
    view = finder.findRequiredView(source, R.id.ll_business_license, "field 'llBusinessLicense' and method 'onClick'");
    target.llBusinessLicense = finder.castView(view, R.id.ll_business_license, "field 'llBusinessLicense'");
    unbinder.llBusinessLicenseView = view;
    view.setOnClickListener(new IdentifyActivityClickFour(this, target));
    view = finder.findRequiredView(source, R.id.ll_corporation_idcard_front, "field 'llCorporationIdcardFront' and method 'onClick'");
    target.llCorporationIdcardFront = finder.castView(view, R.id.ll_corporation_idcard_front, "field 'llCorporationIdcardFront'");
    unbinder.llCorporationIdcardFrontView = view;
    view.setOnClickListener(new IdentifyActivityClickFive(this, target));
    view = finder.findRequiredView(source, R.id.ll_corporation_idcard_back, "field 'llCorporationIdcardBack' and method 'onClick'");
    target.llCorporationIdcardBack = finder.castView(view, R.id.ll_corporation_idcard_back, "field 'llCorporationIdcardBack'");
    unbinder.llCorporationIdcardBackView = view;
    view.setOnClickListener(new IdentifyActivityClickSix(this, target));
    // The returned unbinder keeps the target until unbind is called.
    return unbinder;
  }

  /**
   * Overridable factory. unbindViews dereferences every stored view, so the returned object must
   * have all fourteen view fields filled by bind before unbind runs.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target plus the fourteen views that got listeners, so unbind can detach those
   * listeners without going through the target's fields.
   */
  protected static class ViewUnbinder<T extends SK_IdentifyActivity> implements Unbinder {
    /**
     * Becomes null in unbind; a null value means the bindings have already been cleared.
     */
    private T target;

    View topViewBackView;
    View credentialTypeView;
    View handWithCredentialView;
    View credentialFrontView;
    View businessLicenseView;
    View corporationIdcardFrontView;
    View corporationIdcardBackView;
    View submitButtonView;
    View getCodeView;
    View llHandWithCredentialView;
    View llCredentialFrontView;
    View llBusinessLicenseView;
    View llCorporationIdcardFrontView;
    View llCorporationIdcardBackView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so a subclass cannot skip the once-only check or the clearing of target. A
     * second call throws IllegalStateException instead of running unbindViews on a null target.
     */
    @Override public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      // Cleared after unbindViews so that any later call hits the check above.
      target = null;
    }

    /**
     * For each clickable view, removes the listener through the stored view and then nulls the
     * matching field on the target. The listeners were constructed with the target, so removing
     * them drops that link from the views. Non-clickable fields are simply set to null.
     */
    protected void unbindViews(T target) {
      topViewBackView.setOnClickListener(null);
      target.topViewBack = null;
      target.topViewText = null;
      target.tvCredentialType = null;
      credentialTypeView.setOnClickListener(null);
      target.llCredentialType = null;
      target.etCredentialName = null;
      target.etCredentialNumber = null;
      handWithCredentialView.setOnClickListener(null);
      target.ivHandWithCredential = null;
      credentialFrontView.setOnClickListener(null);
      target.ivCredentialFront = null;
      target.llIdentifyPersonal = null;
      target.etIdentifyCompanyName = null;
      target.etIdentifyCorporationName = null;
      businessLicenseView.setOnClickListener(null);
      target.ivBusinessLicense = null;
      corporationIdcardFrontView.setOnClickListener(null);
      target.ivCorporationIdcardFront = null;
      corporationIdcardBackView.setOnClickListener(null);
      target.ivCorporationIdcardBack = null;
      target.llIdentifyCompany = null;
      target.etIdentifyCode = null;
      submitButtonView.setOnClickListener(null);
      target.btnSubmit = null;
      getCodeView.setOnClickListener(null);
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
