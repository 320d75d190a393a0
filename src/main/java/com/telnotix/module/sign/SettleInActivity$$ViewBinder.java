/*
 * Wires the views of SettleInActivity's layout into its fields and sends taps on the submit button
 * and the code button to the activity's onClick(View). bind looks up each required view by id,
 * casts it into the matching field and records the two clickable views in the unbinder. Later,
 * unbind removes those two listeners and nulls every bound field. It works once and throws if it
 * is called again.
 */
package com.telnotix.module.sign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SettleInActivity$$ViewBinder<T extends SettleInActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        SettleInActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description when the id is missing from source, so
        // every one of these views must exist in the layout.
        view = finder.findRequiredView(source, R.id.settle_in_topview, "field 'settleInTopview'");
        target.settleInTopview = finder.castView(view, R.id.settle_in_topview, "field 'settleInTopview'");
        view = finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'");
        target.etRealName = finder.castView(view, R.id.et_real_name, "field 'etRealName'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
        target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.btn_settle_in, "field 'btnSettleIn' and method 'onClick'");
        target.btnSettleIn = finder.castView(view, R.id.btn_settle_in, "field 'btnSettleIn'");
        // Kept so clearViews can remove the listener from this exact view, independent of the
        // target's field.
        unbinder.btnSettleInView = view;
        // Both buttons share target.onClick, which tells them apart by view id; the debouncing
        // wrapper filters out rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.messagecodecheck_time, "field 'btnGetcode' and method 'onClick'");
        target.btnGetcode = finder.castView(view, R.id.messagecodecheck_time, "field 'btnGetcode'");
        unbinder.btnGetcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can supply its own unbinder.
     */
    protected SettleInActivityUnbinder<T> createUnbinder(T target) {
        return new SettleInActivityUnbinder<T>(target);
    }

    protected static class SettleInActivityUnbinder<T extends SettleInActivity> implements Unbinder {
        private T target;

        View btnSettleInView;
        View btnGetcodeView;

        protected SettleInActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag: it is non-null until the first unbind, so a second
            // call fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {
            target.settleInTopview = null;
            target.etRealName = null;
            target.etEmail = null;
            target.etPhone = null;
            // Listeners are detached before the fields are cleared, so the views stop referencing
            // the activity through them.
            btnSettleInView.setOnClickListener(null);
            target.btnSettleIn = null;
            target.etCode = null;
            btnGetcodeView.setOnClickListener(null);
            target.btnGetcode = null;
        }
    }
}
