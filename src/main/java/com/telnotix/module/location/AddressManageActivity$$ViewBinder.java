/*
 * Connects the address list screen's top bar, add-address row, list view and empty-state view to
 * the target activity's fields. Only the add-address row gets a click listener. The unbinder keeps
 * that row so unbind can detach its listener and null all four fields, and a second unbind throws.
 */
package com.telnotix.module.location;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.expand.common.MyListView;
import com.meltarix.android.fydj.R;

public class AddressManageActivity$$ViewBinder<T extends AddressManageActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        AddressManageUnbinder<T> unbinder = createUnbinder(target);
        // Every lookup is required, so all four ids must exist in the inflated layout or binding
        // fails with the quoted field description.
        target.addressManagerTopview = finder.castView(finder.findRequiredView(source, R.id.address_manager_topview, "field 'addressManagerTopview'"), R.id.address_manager_topview, "field 'addressManagerTopview'");
        View view;
        // The raw view is kept in the unbinder as well as cast into the field, since unbind
        // detaches the listener through it.
        view = finder.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onClick'");
        target.llAddAddress = finder.castView(view, R.id.ll_add_address, "field 'llAddAddress'");
        unbinder.addAddressView = view;
        view.setOnClickListener(new AddressManageBackClick(this,target));
        target.mlvAddressManager = finder.castView(finder.findRequiredView(source, R.id.mlv_address_manager, "field 'mlvAddressManager'"), R.id.mlv_address_manager, "field 'mlvAddressManager'");
        target.nullPager = finder.castView(finder.findRequiredView(source, R.id.null_pager, "field 'nullPager'"), R.id.null_pager, "field 'nullPager'");
        return unbinder;
    }

    protected AddressManageUnbinder<T> createUnbinder(T target) {
        return new AddressManageUnbinder<T>(target);
    }

    protected static class AddressManageUnbinder<T extends AddressManageActivity> implements Unbinder {
        private T target;
        View addAddressView;

        protected AddressManageUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings are already released; the exception stops a second
            // release.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            target = null;
        }

        /**
         * The add-address row is the only view that received a listener, so it is the only one
         * whose listener is cleared.
         */
        protected void releaseViews(T target) {
            target.addressManagerTopview = null;
            addAddressView.setOnClickListener(null);
            target.llAddAddress = null;
            target.mlvAddressManager = null;
            target.nullPager = null;
        }
    }
}
