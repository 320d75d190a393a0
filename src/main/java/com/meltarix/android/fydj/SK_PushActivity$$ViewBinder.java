/*
 * Butter Knife binder for SK_PushActivity. It finds the top bar, the message list and the
 * empty-state view by id in the source, casts each to its field type and assigns it to the
 * activity. It then returns an unbinder for clearing them.
 */
package com.meltarix.android.fydj;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.shopkeeper.component.view.XListView;

public class SK_PushActivity$$ViewBinder<T extends SK_PushActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        PushUnbinder<T> unbinder = createUnbinder(target);

        // Any id missing from the layout makes findRequiredView throw, naming the quoted field.
        target.pushTopview = finder.castView((View) finder.findRequiredView(source, R.id.push_topview, "field 'pushTopview'"), R.id.push_topview, "field 'pushTopview'");
        target.pushListview = finder.castView((View) finder.findRequiredView(source, R.id.push_listview, "field 'pushListview'"), R.id.push_listview, "field 'pushListview'");
        target.flNotnull = finder.castView((View) finder.findRequiredView(source, R.id.push_null, "field 'flNotnull'"), R.id.push_null, "field 'flNotnull'");

        return unbinder;
    }

    protected PushUnbinder<T> createUnbinder(T target) {
        return new PushUnbinder<>(target);
    }

    protected static class PushUnbinder<T extends SK_PushActivity> implements Unbinder {
        private T target;

        protected PushUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The null check rejects a repeat call; the target is dropped only after its fields
            // are cleared.
            if (this.target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbindViews(this.target);
            this.target = null;
        }

        /**
         * This clears exactly the three fields that bind assigns; a subclass can override it to
         * clear more.
         */
        protected void unbindViews(T target) {
            target.pushTopview = null;
            target.pushListview = null;
            target.flNotnull = null;
        }
    }
}
