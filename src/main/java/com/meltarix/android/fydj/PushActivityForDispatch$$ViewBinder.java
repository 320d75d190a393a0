/*
 * Butter Knife view binder for PushActivityForDispatch. bind looks up the top bar, the list and
 * the empty-state view by id in the given source and stores them in the activity's fields. It then
 * returns an unbinder that later sets those same fields back to null.
 */
package com.meltarix.android.fydj;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.shopkeeper.component.view.XListView;

public class PushActivityForDispatch$$ViewBinder<T extends PushActivityForDispatch> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        DispatchUnbinder<T> unbinder = createUnbinder(target);

        // If the id is absent from the layout, findRequiredView throws with the quoted field name,
        // so a missing view stops binding instead of leaving a null field.
        target.dispatchPushTopview = finder.castView((View) finder.findRequiredView(source, R.id.dispatch_push_topview, "field 'dispatchPushTopview'"), R.id.dispatch_push_topview, "field 'dispatchPushTopview'");
        target.pushListview = finder.castView((View) finder.findRequiredView(source, R.id.dispatch_push_listview, "field 'pushListview'"), R.id.dispatch_push_listview, "field 'pushListview'");
        target.flNotnull = finder.castView((View) finder.findRequiredView(source, R.id.dispatch_push_null, "field 'flNotnull'"), R.id.dispatch_push_null, "field 'flNotnull'");

        return unbinder;
    }

    protected DispatchUnbinder<T> createUnbinder(T target) {
        return new DispatchUnbinder<>(target);
    }

    protected static class DispatchUnbinder<T extends PushActivityForDispatch> implements Unbinder {
        private T target;

        protected DispatchUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because the target reference is cleared after the
            // first.
            if (this.target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbindViews(this.target);
            this.target = null;
        }

        /**
         * This is protected so a subclass binder can override it and clear extra fields; here it
         * nulls exactly the three fields that bind sets.
         */
        protected void unbindViews(T target) {
            target.dispatchPushTopview = null;
            target.pushListview = null;
            target.flNotnull = null;
        }
    }
}
