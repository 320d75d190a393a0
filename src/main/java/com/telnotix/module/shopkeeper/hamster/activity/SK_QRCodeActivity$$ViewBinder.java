/*
 * Copies four views from the layout into the fields of a SK_QRCodeActivity, looking each one up by
 * id in the given source. bind hands back an ActivityUnbinder that keeps the activity. Calling
 * unbind on that object sets the same four fields back to null, and it can only be called once.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SK_QRCodeActivity$$ViewBinder<T extends SK_QRCodeActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder keeps the target so that a later unbind clears the same fields that are
        // filled in below.
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails instead of returning null when the id is missing from source; the
        // quoted field name ends up in that failure message.
        view = finder.findRequiredView(source, R.id.shop_qrcode_topview, "field 'shopQrcodeTopview'");
        target.shopQrcodeTopview = finder.castView(view, R.id.shop_qrcode_topview, "field 'shopQrcodeTopview'");
        view = finder.findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo'");
        target.ivShopLogo = finder.castView(view, R.id.iv_shop_logo, "field 'ivShopLogo'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.iv_shop_qrcode, "field 'ivShopQrcode'");
        target.ivShopQrcode = finder.castView(view, R.id.iv_shop_qrcode, "field 'ivShopQrcode'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that also releases their own views.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<T>(target);
    }

    protected static class ActivityUnbinder<T extends SK_QRCodeActivity> implements Unbinder {
        private T target;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind a second time throws, because the first call set target to null just
            // below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * These are the four fields that bind assigned, each reset to null.
         */
        protected void releaseViews(T target) {
            target.shopQrcodeTopview = null;
            target.ivShopLogo = null;
            target.tvShopName = null;
            target.ivShopQrcode = null;

        }
    }
}
