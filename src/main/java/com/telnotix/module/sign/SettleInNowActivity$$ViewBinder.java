/*
 * Binds SettleInNowActivity's top bar and its single button, and sends debounced taps on the
 * button to the activity's no-argument onClick(). The unbinder keeps the button view, so unbind
 * can detach the listener before nulling both fields. A second unbind throws
 * IllegalStateException.
 */
package com.telnotix.module.sign;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SettleInNowActivity$$ViewBinder<T extends SettleInNowActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        SettleInNowActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description names the target field and appears in the failure raised when the id is
        // missing from source.
        view = finder.findRequiredView(source, R.id.settle_in_now_topview, "field 'settleInTopview'");
        target.settleInTopview = finder.castView(view, R.id.settle_in_now_topview, "field 'settleInTopview'");
        view = finder.findRequiredView(source, R.id.btn_settle_in_now, "field 'btnSettleIn' and method 'onClick'");
        target.btnSettleIn = finder.castView(view, R.id.btn_settle_in_now, "field 'btnSettleIn'");
        // Saved so clearViews can detach the listener from the same view that received it.
        unbinder.btnSettleInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick takes no argument, so the tapped view is not passed on.
                target.onClick();
            }
        });
        return unbinder;
    }

    protected SettleInNowActivityUnbinder<T> createUnbinder(T target) {
        return new SettleInNowActivityUnbinder<T>(target);
    }

    protected static class SettleInNowActivityUnbinder<T extends SettleInNowActivity> implements Unbinder {
        private T target;

        View btnSettleInView;

        protected SettleInNowActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means bindings were already cleared, so unbind succeeds only once per
            // bind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {
            target.settleInTopview = null;
            btnSettleInView.setOnClickListener(null);
            target.btnSettleIn = null;
        }
    }
}
