/*
 * Binds DispatchChangeNameActivity's title bar and username field from the given source through
 * the Finder, requiring each view and casting it to its field's type. It returns an unbinder that
 * later sets those same two fields to null. unbind may be called once; a second call throws.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class DispatchChangeNameActivity$$ViewBinder<T extends DispatchChangeNameActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the fields are filled and holds the target until unbind
        // releases it.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.changeUsernameTopview = (TelnoTixTopView) finder.castView((View) finder.findRequiredView(source, R.id.change_username_topview, "field 'changeUsernameTopview'"), R.id.change_username_topview, "field 'changeUsernameTopview'");
        target.etUsername = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_username, "field 'etUsername'"), R.id.et_username, "field 'etUsername'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DispatchChangeNameActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings that were already released, so a repeated unbind fails
            // with IllegalStateException.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        protected void releaseViews(T target) {
            target.changeUsernameTopview = null;
            target.etUsername = null;
        }
    }
}
