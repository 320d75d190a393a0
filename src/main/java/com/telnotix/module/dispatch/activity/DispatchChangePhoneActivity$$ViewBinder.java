/*
 * Binds four views of DispatchChangePhoneActivity through the Finder: the phone and code fields,
 * the get-code TextView and the confirm Button. The get-code and confirm views also get click
 * listeners built from this binder and the target. The unbinder keeps those two views so that
 * unbind can detach their listeners before setting the fields to null.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class DispatchChangePhoneActivity$$ViewBinder<T extends DispatchChangePhoneActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.dispatchChangePhonePhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dispatch_change_phone_phone, "field 'dispatchChangePhonePhone'"), R.id.dispatch_change_phone_phone, "field 'dispatchChangePhonePhone'");
        target.dispatchChangePhoneCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dispatch_change_phone_code, "field 'dispatchChangePhoneCode'"), R.id.dispatch_change_phone_code, "field 'dispatchChangePhoneCode'");
        // The same View object is both cast into the target's field and kept as getCodeView, so
        // the unbinder can still reach it after the field has been set to null.
        View view = (View) finder.findRequiredView(source, R.id.dispatch_change_phone_getcode, "field 'dispatchChangePhoneGetcode' and method 'onClick'");
        target.dispatchChangePhoneGetcode = (TextView) finder.castView(view, R.id.dispatch_change_phone_getcode, "field 'dispatchChangePhoneGetcode'");
        unbinder.getCodeView = view;
        view.setOnClickListener(new ChangePhoneGetCodeClickListener(this, target));
        // The local variable is reused for the second lookup, because the first view is already
        // stored in the unbinder.
        view = (View) finder.findRequiredView(source, R.id.dispatch_change_phone_sure, "field 'dispatchChangePhoneSure' and method 'onClick'");
        target.dispatchChangePhoneSure = (Button) finder.castView(view, R.id.dispatch_change_phone_sure, "field 'dispatchChangePhoneSure'");
        unbinder.sureView = view;
        view.setOnClickListener(new ChangePhoneSureClickListener(this, target));
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DispatchChangePhoneActivity> implements Unbinder {
        private T target;
        View getCodeView;
        View sureView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already released; a second unbind throws.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        protected void releaseViews(T target) {
            target.dispatchChangePhonePhone = null;
            target.dispatchChangePhoneCode = null;
            // Listeners are cleared through the views the unbinder kept, not through the target's
            // fields.
            this.getCodeView.setOnClickListener(null);
            target.dispatchChangePhoneGetcode = null;
            this.sureView.setOnClickListener(null);
            target.dispatchChangePhoneSure = null;
        }
    }
}
