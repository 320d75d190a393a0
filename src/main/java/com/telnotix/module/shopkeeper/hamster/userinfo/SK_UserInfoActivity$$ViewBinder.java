/*
 * Binds the customer-profile screen's views into the fields of an SK_UserInfoActivity target,
 * following the ButterKnife ViewBinder contract. bind finds each required view by id in source,
 * casts it to the field's type and assigns it, and sets no listeners. The returned
 * UserInfoUnbinder nulls every bound field on unbind and refuses a second unbind.
 */
package com.telnotix.module.shopkeeper.hamster.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SK_UserInfoActivity$$ViewBinder<T extends SK_UserInfoActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// Created first so it can be returned after all the fields are set; a subclass may
		// override createUnbinder.
		UserInfoUnbinder<T> unbinder = createUnbinder(target);
		// A missing id or a view of the wrong type fails the bind, and the quoted description
		// names the field in the failure.
		target.userinfoTopview = (TelnoTixTopView) finder.castView(finder.findRequiredView(source, R.id.userinfo_topview, "field 'userinfoTopview'"), R.id.userinfo_topview, "field 'userinfoTopview'");
		target.userName1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.user_name_1, "field 'userName1'"), R.id.user_name_1, "field 'userName1'");
		target.userRank = (TextView) finder.castView(finder.findRequiredView(source, R.id.user_rank, "field 'userRank'"), R.id.user_rank, "field 'userRank'");
		target.userName2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.user_name_2, "field 'userName2'"), R.id.user_name_2, "field 'userName2'");
		target.userMobile = (TextView) finder.castView(finder.findRequiredView(source, R.id.user_mobile, "field 'userMobile'"), R.id.user_mobile, "field 'userMobile'");
		target.userImg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.user_img, "field 'userImg'"), R.id.user_img, "field 'userImg'");
		target.userMoney = (TextView) finder.castView(finder.findRequiredView(source, R.id.user_money, "field 'userMoney'"), R.id.user_money, "field 'userMoney'");
		target.bonusNumber = (TextView) finder.castView(finder.findRequiredView(source, R.id.bonus_number, "field 'bonusNumber'"), R.id.bonus_number, "field 'bonusNumber'");
		target.integralNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.integral_num, "field 'integralNum'"), R.id.integral_num, "field 'integralNum'");
		return unbinder;
	}

	protected UserInfoUnbinder<T> createUnbinder(T target) {
		return new UserInfoUnbinder<T>(target);
	}

	protected static class UserInfoUnbinder<T extends SK_UserInfoActivity> implements Unbinder {
		private T target;

		protected UserInfoUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// target doubles as the bound flag: it is null after the first unbind, so any later
			// call throws.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearBindings(target);
			target = null;
		}

		/**
		 * Clears the same nine fields that bind set, so the activity no longer holds the views
		 * after unbinding.
		 */
		protected void clearBindings(T target) {
			target.userinfoTopview = null;
			target.userName1 = null;
			target.userRank = null;
			target.userName2 = null;
			target.userMobile = null;
			target.userImg = null;
			target.userMoney = null;
			target.bonusNumber = null;
			target.integralNum = null;
		}
	}
}
