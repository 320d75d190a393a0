/*
 * Binds the payment-confirmation screen's views into the fields of an SK_SurePayActivity target
 * and wires its pay button, following the ButterKnife ViewBinder contract. bind looks up each
 * required view by resource id in source, casts it to the field's type and assigns it. It then
 * records the pay button in the unbinder so the button's listener can be removed later. The
 * returned SurePayUnbinder undoes all of this in clearBindings, and unbind works once: a second
 * call throws.
 */
package com.telnotix.module.shopkeeper.hamster.order.surepay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MyListView;
import com.meltarix.android.fydj.R;

public class SK_SurePayActivity$$ViewBinder<T extends SK_SurePayActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		// The unbinder is created before any lookup so the pay button can be recorded in it during
		// binding; createUnbinder is protected so a subclass may supply its own unbinder.
		SurePayUnbinder<T> unbinder = createUnbinder(target);
		// findRequiredView fails if the id is absent from source, and castView fails if the view
		// has the wrong type; the quoted description names the field in either failure.
		target.surepayTopview = (TelnoTixTopView) finder.castView(finder.findRequiredView(source, R.id.surepay_topview, "field 'surepayTopview'"), R.id.surepay_topview, "field 'surepayTopview'");
		target.consigneeMobile = (TextView) finder.castView(finder.findRequiredView(source, R.id.consignee_mobile, "field 'consigneeMobile'"), R.id.consignee_mobile, "field 'consigneeMobile'");
		target.payStatus = (TextView) finder.castView(finder.findRequiredView(source, R.id.pay_status, "field 'payStatus'"), R.id.pay_status, "field 'payStatus'");
		target.createTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.create_time, "field 'createTime'"), R.id.create_time, "field 'createTime'");
		target.orderSn = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_sn, "field 'orderSn'"), R.id.order_sn, "field 'orderSn'");
		target.goodsList = (MyListView) finder.castView(finder.findRequiredView(source, R.id.goods_list, "field 'goodsList'"), R.id.goods_list, "field 'goodsList'");
		target.goodsNumber = (TextView) finder.castView(finder.findRequiredView(source, R.id.goods_number, "field 'goodsNumber'"), R.id.goods_number, "field 'goodsNumber'");
		target.orderFee = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_fee, "field 'orderFee'"), R.id.order_fee, "field 'orderFee'");
		target.editRemind = (EditText) finder.castView(finder.findRequiredView(source, R.id.edit_remind, "field 'editRemind'"), R.id.edit_remind, "field 'editRemind'");
		View view;
		// The pay button is looked up once and reused for the field, the unbinder and the
		// listener, so all three refer to the same view.
		view = finder.findRequiredView(source, R.id.sure_pay, "field 'surePay' and method 'onClick'");
		target.surePay = (Button) finder.castView(view, R.id.sure_pay, "field 'surePay'");
		unbinder.clickView = view;
		// The listener gets this binder and the target, and clicks it accepts reach the activity's
		// onClick.
		view.setOnClickListener(new SurePayClickListener(this, target));
		return unbinder;
	}

	protected SurePayUnbinder<T> createUnbinder(T target) {
		return new SurePayUnbinder<T>(target);
	}

	protected static class SurePayUnbinder<T extends SK_SurePayActivity> implements Unbinder {
		private T target;
		View clickView;

		protected SurePayUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A null target marks the bindings as already cleared, so a second unbind throws
			// instead of clearing twice.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearBindings(target);
			target = null;
		}

		protected void clearBindings(T target) {
			target.surepayTopview = null;
			target.consigneeMobile = null;
			target.payStatus = null;
			target.createTime = null;
			target.orderSn = null;
			target.goodsList = null;
			target.goodsNumber = null;
			target.orderFee = null;
			target.editRemind = null;

			// clickView is set only in bind; removing its listener means the button no longer
			// holds a reference to the activity.
			clickView.setOnClickListener(null);
			target.surePay = null;
		}
	}
}
