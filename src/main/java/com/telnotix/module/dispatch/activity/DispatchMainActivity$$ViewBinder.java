/*
 * Binds the dispatch screen's fields to the views of its layout, sets click handling on six of
 * those views, and later undoes both. bind finds each required view by id in the source, casts it
 * to the field's type and stores it on the target. For each clickable view it also keeps the view
 * in the returned ViewUnbinder and sets a click listener built from this binder and the target.
 * The ViewUnbinder then uses those kept views to remove the listeners while it nulls every bound
 * field, so bind must run before unbind, and unbind may run only once.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shops.view.UpMarqueeView;
import com.meltarix.android.fydj.R;

public class DispatchMainActivity$$ViewBinder<T extends DispatchMainActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so that each clickable view can be recorded in it as soon as
        // it is found. createUnbinder is the hook a subclass can override to supply its own
        // ViewUnbinder.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string goes into the exception Butter Knife raises when the id is
        // missing from the layout or the view does not match the cast type. A layout change that
        // drops or retypes a view therefore fails here, at bind time.
        target.topDispatchMain = (TelnoTixTopView) finder.castView(finder.findRequiredView(source, R.id.top_dispatch_main, "field 'topDispatchMain'"), R.id.top_dispatch_main, "field 'topDispatchMain'");
        target.mMapView = (MapView) finder.castView(finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'"), R.id.bmapView, "field 'mMapView'");
        target.ivUser = (CircleImage) finder.castView(finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'"), R.id.iv_user, "field 'ivUser'");
        target.tvUserName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserCharacter = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_user_character, "field 'tvUserCharacter'"), R.id.tv_user_character, "field 'tvUserCharacter'");
        // For a clickable view, the lookup result is kept in the shared local so that one instance
        // can be cast into the field, stored in the unbinder and given its listener.
        view = finder.findRequiredView(source, R.id.ll_user_center, "field 'llUserCenter' and method 'onClick'");
        target.llUserCenter = (LinearLayout) finder.castView(view, R.id.ll_user_center, "field 'llUserCenter'");
        // Without this reference, unbindViews could not reach the view to clear its listener once
        // the target's field has been nulled.
        unbinder.userCenterView = view;
        // The listener gets both this binder and the target. The same listener class is attached
        // here and to llSending, and the second and third classes are each attached twice as well,
        // so what a click runs is decided inside those classes.
        view.setOnClickListener(new DispatchMainFirstClickListener(this, target));
        target.tvWaitGrabSingleNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_wait_grab_single_num, "field 'tvWaitGrabSingleNum'"), R.id.tv_wait_grab_single_num, "field 'tvWaitGrabSingleNum'");
        view = finder.findRequiredView(source, R.id.ll_wait_grab_single, "field 'llWaitGrabSingle' and method 'onClick'");
        target.llWaitGrabSingle = (RelativeLayout) finder.castView(view, R.id.ll_wait_grab_single, "field 'llWaitGrabSingle'");
        unbinder.grabSingleView = view;
        view.setOnClickListener(new DispatchMainSecondClickListener(this, target));
        target.tvWaitPickupNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_wait_pickup_num, "field 'tvWaitPickupNum'"), R.id.tv_wait_pickup_num, "field 'tvWaitPickupNum'");
        view = finder.findRequiredView(source, R.id.ll_wait_pickup, "field 'llWaitPickup' and method 'onClick'");
        target.llWaitPickup = (RelativeLayout) finder.castView(view, R.id.ll_wait_pickup, "field 'llWaitPickup'");
        unbinder.waitPickupView = view;
        view.setOnClickListener(new DispatchMainThirdClickListener(this, target));
        target.tvSendingNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_sending_num, "field 'tvSendingNum'"), R.id.tv_sending_num, "field 'tvSendingNum'");
        view = finder.findRequiredView(source, R.id.ll_sending, "field 'llSending' and method 'onClick'");
        target.llSending = (RelativeLayout) finder.castView(view, R.id.ll_sending, "field 'llSending'");
        unbinder.sendingView = view;
        view.setOnClickListener(new DispatchMainFirstClickListener(this, target));
        target.tvReceiveOrder = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_receive_order, "field 'tvReceiveOrder'"), R.id.tv_receive_order, "field 'tvReceiveOrder'");
        target.tvReceiveOrderTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_receive_order_time, "field 'tvReceiveOrderTime'"), R.id.tv_receive_order_time, "field 'tvReceiveOrderTime'");
        view = finder.findRequiredView(source, R.id.ll_receive_order, "field 'llReceiveOrder' and method 'onClick'");
        target.llReceiveOrder = (LinearLayout) finder.castView(view, R.id.ll_receive_order, "field 'llReceiveOrder'");
        unbinder.receiveOrderView = view;
        view.setOnClickListener(new DispatchMainSecondClickListener(this, target));
        target.marqueeview = (UpMarqueeView) finder.castView(finder.findRequiredView(source, R.id.marqueeview, "field 'marqueeview'"), R.id.marqueeview, "field 'marqueeview'");
        target.dispatchMainEdit = (EditText) finder.castView(finder.findRequiredView(source, R.id.dispatch_main_edit, "field 'dispatchMainEdit'"), R.id.dispatch_main_edit, "field 'dispatchMainEdit'");
        target.dispatchMainClear = (ImageView) finder.castView(finder.findRequiredView(source, R.id.dispatch_main_clear, "field 'dispatchMainClear'"), R.id.dispatch_main_clear, "field 'dispatchMainClear'");
        view = finder.findRequiredView(source, R.id.dispatch_main_capture, "field 'dispatchMainCapture' and method 'onClick'");
        target.dispatchMainCapture = (ImageView) finder.castView(view, R.id.dispatch_main_capture, "field 'dispatchMainCapture'");
        unbinder.captureView = view;
        view.setOnClickListener(new DispatchMainThirdClickListener(this, target));
        target.dispatchMainMe = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.dispatch_main_me, "field 'dispatchMainMe'"), R.id.dispatch_main_me, "field 'dispatchMainMe'");
        target.dispatchMain = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.dispatch_main, "field 'dispatchMain'"), R.id.dispatch_main, "field 'dispatchMain'");
        target.llMarqueeview = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_marqueeview, "field 'llMarqueeview'"), R.id.ll_marqueeview, "field 'llMarqueeview'");
        return unbinder;
    }

    /**
     * Runs once per bind, so each unbinder holds only the views of its own binding.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    /**
     * Holds the target between bind and unbind. The six View fields at the end are filled in by
     * bind, not by the constructor.
     */
    protected static class ViewUnbinder<T extends DispatchMainActivity> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks a finished unbind, so a second call fails here instead of
            // touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            // Dropping the target releases the activity and also arms the guard above.
            target = null;
        }

        /**
         * Nulls each field that bind set and removes the listener from each kept view. A clickable
         * view added to bind needs both steps added here. This relies on bind having filled all
         * six kept views first.
         */
        protected void unbindViews(T target) {
            target.topDispatchMain = null;
            target.mMapView = null;
            target.ivUser = null;
            target.tvUserName = null;
            target.tvUserCharacter = null;
            userCenterView.setOnClickListener(null);
            target.llUserCenter = null;
            target.tvWaitGrabSingleNum = null;
            grabSingleView.setOnClickListener(null);
            target.llWaitGrabSingle = null;
            target.tvWaitPickupNum = null;
            waitPickupView.setOnClickListener(null);
            target.llWaitPickup = null;
            target.tvSendingNum = null;
            sendingView.setOnClickListener(null);
            target.llSending = null;
            target.tvReceiveOrder = null;
            target.tvReceiveOrderTime = null;
            receiveOrderView.setOnClickListener(null);
            target.llReceiveOrder = null;
            target.marqueeview = null;
            target.dispatchMainEdit = null;
            target.dispatchMainClear = null;
            captureView.setOnClickListener(null);
            target.dispatchMainCapture = null;
            target.dispatchMainMe = null;
            target.dispatchMain = null;
            target.llMarqueeview = null;
        }

        /**
         * Filled by bind, in binding order, for the six views that got click listeners: user
         * center, wait-grab, wait-pickup, sending, receive-order and capture.
         */
        View userCenterView;
        View grabSingleView;
        View waitPickupView;
        View sendingView;
        View receiveOrderView;
        View captureView;
    }
}
