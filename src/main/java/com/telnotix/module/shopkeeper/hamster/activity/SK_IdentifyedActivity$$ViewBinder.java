/*
 * Wires the identity screen's views to SK_IdentifyedActivity: bind finds each view by id in the
 * source, casts it into the matching field on the target, and attaches a click listener to the
 * back arrow and to each of the five picture views. The six clickable views are also stored on an
 * ActivityUnbinder, so that unbind can later detach those listeners and null every bound field on
 * the activity. bind has to run after the activity's content view exists, and unbind may run only
 * once for each bind.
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

public class SK_IdentifyedActivity$$ViewBinder<T extends SK_IdentifyedActivity> implements ViewBinder<T> {

    /**
     * Returns the unbinder made by createUnbinder, so a subclass can supply its own unbinder type;
     * the description strings passed to the finder name the field and, where present, the click
     * method, and identify the binding in the error raised when a required view is missing.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each clickable view is kept in three places: cast into the target field, stored on the
        // unbinder so it can be cleared later, and given its listener; every picture view below
        // follows the same pattern.
        view = finder.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onClick'");
        target.topViewBack = finder.castView(view, R.id.top_view_back, "field 'topViewBack'");
        unbinder.topBackView = view;
        view.setOnClickListener(new IdentifyedClickOne(this, target));
        
        // Text and layout views get no listener, so they are only cast into fields and are never
        // stored on the unbinder.
        target.topViewText = finder.castView(finder.findRequiredView(source, R.id.top_view_text, "field 'topViewText'"), R.id.top_view_text, "field 'topViewText'");
        target.tvCredentialType = finder.castView(finder.findRequiredView(source, R.id.tv_credential_type, "field 'tvCredentialType'"), R.id.tv_credential_type, "field 'tvCredentialType'");
        target.etCredentialName = finder.castView(finder.findRequiredView(source, R.id.et_credential_name, "field 'etCredentialName'"), R.id.et_credential_name, "field 'etCredentialName'");
        target.etCredentialNumber = finder.castView(finder.findRequiredView(source, R.id.et_credential_number, "field 'etCredentialNumber'"), R.id.et_credential_number, "field 'etCredentialNumber'");
        
        view = finder.findRequiredView(source, R.id.iv_hand_with_credential, "field 'ivHandWithCredential' and method 'onClick'");
        target.ivHandWithCredential = finder.castView(view, R.id.iv_hand_with_credential, "field 'ivHandWithCredential'");
        unbinder.handCredentialView = view;
        view.setOnClickListener(new IdentifyedClickTwo(this, target));
        
        view = finder.findRequiredView(source, R.id.iv_credential_front, "field 'ivCredentialFront' and method 'onClick'");
        target.ivCredentialFront = finder.castView(view, R.id.iv_credential_front, "field 'ivCredentialFront'");
        unbinder.credentialFrontView = view;
        view.setOnClickListener(new IdentifyedClickThree(this, target));
        
        target.etIdentifyCompanyName = finder.castView(finder.findRequiredView(source, R.id.et_identify_company_name, "field 'etIdentifyCompanyName'"), R.id.et_identify_company_name, "field 'etIdentifyCompanyName'");
        target.etIdentifyCorporationName = finder.castView(finder.findRequiredView(source, R.id.et_identify_corporation_name, "field 'etIdentifyCorporationName'"), R.id.et_identify_corporation_name, "field 'etIdentifyCorporationName'");
        
        view = finder.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onClick'");
        target.ivBusinessLicense = finder.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'");
        unbinder.businessLicenseView = view;
        view.setOnClickListener(new IdentifyedClickFour(this, target));
        
        view = finder.findRequiredView(source, R.id.iv_corporation_idcard_front, "field 'ivCorporationIdcardFront' and method 'onClick'");
        target.ivCorporationIdcardFront = finder.castView(view, R.id.iv_corporation_idcard_front, "field 'ivCorporationIdcardFront'");
        unbinder.corporationFrontView = view;
        view.setOnClickListener(new IdentifyedClickFive(this, target));
        
        view = finder.findRequiredView(source, R.id.iv_corporation_idcard_back, "field 'ivCorporationIdcardBack' and method 'onClick'");
        target.ivCorporationIdcardBack = finder.castView(view, R.id.iv_corporation_idcard_back, "field 'ivCorporationIdcardBack'");
        unbinder.corporationBackView = view;
        view.setOnClickListener(new IdentifyedClickSix(this, target));
        
        target.llIdentifyPersonal = finder.castView(finder.findRequiredView(source, R.id.ll_identify_personal, "field 'llIdentifyPersonal'"), R.id.ll_identify_personal, "field 'llIdentifyPersonal'");
        target.llIdentifyCompany = finder.castView(finder.findRequiredView(source, R.id.ll_identify_company, "field 'llIdentifyCompany'"), R.id.ll_identify_company, "field 'llIdentifyCompany'");

        return unbinder;
    }

    /**
     * Hook for subclasses; the default unbinder is tied to the given activity.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<T>(target);
    }

    /**
     * Holds the activity and the six views that were given listeners; bind sets each view field
     * once, and clearViews dereferences all six, so it relies on bind having completed.
     */
    protected static class ActivityUnbinder<T extends SK_IdentifyedActivity> implements Unbinder {
        private T activity;
		View topBackView,handCredentialView,credentialFrontView,businessLicenseView,corporationFrontView,corporationBackView;
		

        protected ActivityUnbinder(T target) {
            this.activity = target;
        }

        @Override
        public final void unbind() {
            // activity is set to null after the first unbind, so a second call throws instead of
            // clearing twice.
            if (activity == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(activity);
            activity = null;
        }

        /**
         * Listeners are removed from the stored views before the target fields are nulled; the
         * unbinder's own view references stay set, so only the activity's fields are released.
         */
        protected void clearViews(T target){
        	topBackView.setOnClickListener(null);
        	target.topViewBack = null;
        	target.topViewText = null;
        	target.tvCredentialType = null;
        	target.etCredentialName = null;
        	target.etCredentialNumber = null;
        	handCredentialView.setOnClickListener(null);
        	target.ivHandWithCredential = null;
        	credentialFrontView.setOnClickListener(null);
        	target.ivCredentialFront = null;
        	target.etIdentifyCompanyName = null;
        	target.etIdentifyCorporationName = null;
        	businessLicenseView.setOnClickListener(null);
        	target.ivBusinessLicense = null;
        	corporationFrontView.setOnClickListener(null);	
        	target.ivCorporationIdcardFront = null;
        	corporationBackView.setOnClickListener(null);
        	target.ivCorporationIdcardBack = null;
        	target.llIdentifyPersonal = null;
        	target.llIdentifyCompany = null;
        }

    }
}
