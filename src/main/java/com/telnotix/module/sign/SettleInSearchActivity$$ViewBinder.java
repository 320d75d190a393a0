/*
 * Wires SettleInSearchActivity's six views for ButterKnife. bind looks each view up by id, casts
 * it into the matching activity field, and attaches click listeners to the search button, the
 * quick-settle text and the get-code view. It keeps those three clickable views in a ViewUnbinder
 * so that unbind can later detach their listeners and null every field. bind must run before
 * unbind, and a second unbind throws.
 */
package com.telnotix.module.sign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SettleInSearchActivity$$ViewBinder<T extends  SettleInSearchActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        target.settleInTopview = finder.castView((View) finder.findRequiredView(source, R.id.settle_in_search_topview, "field 'settleInTopview'"), R.id.settle_in_search_topview, "field 'settleInTopview'");
        target.etPhone = finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        // The same view object fills the field and takes the listener. It is also stored in the
        // unbinder so that its listener can be removed later.
        View view = (View) finder.findRequiredView(source, R.id.btn_settle_in_search, "field 'btnSettleIn' and method 'onClick'");
        target.btnSettleIn = finder.castView(view, R.id.btn_settle_in_search, "field 'btnSettleIn'");
        unbinder.settleView = view;
        view.setOnClickListener(new SettleInSearchFirstClickListener( this,target  ));

        view = (View) finder.findRequiredView(source, R.id.tv_quick_settle_in, "field 'tvQuickSettleIn' and method 'onClick'");
        target.tvQuickSettleIn = finder.castView(view, R.id.tv_quick_settle_in, "field 'tvQuickSettleIn'");
        unbinder.quickView = view;
        view.setOnClickListener(new SettleInSearchSecondClickListener( this,target  ));

        target.etCode = finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");

        view = (View) finder.findRequiredView(source, R.id.messagecodecheck_time, "field 'btnGetcode' and method 'onClick'");
        target.btnGetcode = finder.castView(view, R.id.messagecodecheck_time, "field 'btnGetcode'");
        unbinder.codeView = view;
        view.setOnClickListener(new SettleInSearchThirdClickListener( this,target  ));

        return unbinder;
    }

    /**
     * bind fills the returned unbinder with the clickable views, so an override must still return
     * a ViewUnbinder.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends  SettleInSearchActivity> implements Unbinder {
        private T target;

        View settleView;
        View quickView;
        View codeView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulling target makes this one-shot: the first call clears everything, and any later call
         * hits the IllegalStateException.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Relies on bind having stored settleView, quickView and codeView. Each listener is set to
         * null before its field is dropped.
         */
        protected void clearFields(T target) {
            target.settleInTopview = null;
            target.etPhone = null;
            settleView.setOnClickListener(null);
            target.btnSettleIn = null;
            quickView.setOnClickListener(null);
            target.tvQuickSettleIn = null;
            target.etCode = null;
            codeView.setOnClickListener(null);
            target.btnGetcode = null;
        }
    }
}
