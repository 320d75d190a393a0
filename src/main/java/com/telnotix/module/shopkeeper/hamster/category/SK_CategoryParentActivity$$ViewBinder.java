/*
 * Binds SK_CategoryParentActivity's three view fields to their layout views and returns an
 * unbinder that nulls them again. Each lookup is required, so a view missing from the layout fails
 * with the field name in the message. The unbinder can run only once.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class SK_CategoryParentActivity$$ViewBinder<T extends SK_CategoryParentActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookups and holds the same target it will later
        // clear.
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        target.goodscategoryTopview = finder.castView((View) finder.findRequiredView(source,
                R.id.goodscategory_topview, "field 'goodscategoryTopview'"), R.id.goodscategory_topview,
                "field 'goodscategoryTopview'");
        target.tvFilterName = finder.castView((View) finder.findRequiredView(source, R.id.tv_filter_name,
                "field 'tvFilterName'"), R.id.tv_filter_name, "field 'tvFilterName'");
        target.lvCategory = finder.castView((View) finder.findRequiredView(source, R.id.lv_category,
                "field 'lvCategory'"), R.id.lv_category, "field 'lvCategory'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that also clears their own fields.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<T>(target);
    }

    protected static class ActivityUnbinder<T extends SK_CategoryParentActivity> implements Unbinder {
        private T target;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws because the first call nulled target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearBindings(target);
            // Dropping the reference releases the activity and marks the bindings as cleared.
            target = null;
        }

        protected void clearBindings(T target) {
            target.goodscategoryTopview = null;
            target.tvFilterName = null;
            target.lvCategory = null;
        }
    }
}
