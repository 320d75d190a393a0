/*
 * Wires the views of one AddressManageBalanceAdapter row into its ViewHolder fields through
 * Butterknife, and returns an Unbinder that later nulls those same seven fields. The unbinder is
 * created before the fields are filled, and it keeps the holder until unbind runs.
 */
package com.telnotix.module.shopping.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class AddressManageBalanceAdapter$ViewHolder$$ViewBinder<T extends AddressManageBalanceAdapter.ViewHolder> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		BalanceViewUnbinder<T> unbinder = createUnbinder(target);
		// findRequiredView throws, naming the field, when the id is missing from source; castView
		// throws when the view is not of the field's type.
		target.cbAddress = finder.castView(finder.findRequiredView(source, R.id.cb_address, "field 'cbAddress'"), R.id.cb_address, "field 'cbAddress'");
		target.tvAddressDefault = finder.castView(finder.findRequiredView(source, R.id.tv_address_default, "field 'tvAddressDefault'"), R.id.tv_address_default, "field 'tvAddressDefault'");
		target.tvAddressConsignee = finder.castView(finder.findRequiredView(source, R.id.tv_address_consignee, "field 'tvAddressConsignee'"), R.id.tv_address_consignee, "field 'tvAddressConsignee'");
		target.tvConsigneePhone = finder.castView(finder.findRequiredView(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'"), R.id.tv_consignee_phone, "field 'tvConsigneePhone'");
		target.tvAddressDetail = finder.castView(finder.findRequiredView(source, R.id.tv_address_detail, "field 'tvAddressDetail'"), R.id.tv_address_detail, "field 'tvAddressDetail'");
		target.addressEditItem = finder.castView(finder.findRequiredView(source, R.id.address_edit_item, "field 'addressEditItem'"), R.id.address_edit_item, "field 'addressEditItem'");
		target.addressManagerItem = finder.castView(finder.findRequiredView(source, R.id.address_manager_item, "field 'addressManagerItem'"), R.id.address_manager_item, "field 'addressManagerItem'");
		return unbinder;
	}

	/**
	 * Subclasses can override this to return an unbinder that clears extra fields.
	 */
	protected BalanceViewUnbinder<T> createUnbinder(T target) {
		return new BalanceViewUnbinder<>(target);
	}

	protected static class BalanceViewUnbinder<T extends AddressManageBalanceAdapter.ViewHolder> implements Unbinder {
		private T target;

		protected BalanceViewUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second unbind finds target already null and throws, so each binding can be cleared
			// only once.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearFields(target);
			// Dropping the reference lets the holder be released and marks this unbinder as used.
			target = null;
		}

		/**
		 * Must list every field that bind sets; a field left out keeps its view after unbind.
		 */
		protected void clearFields(T target) {
			target.cbAddress = null;
			target.tvAddressDefault = null;
			target.tvAddressConsignee = null;
			target.tvConsigneePhone = null;
			target.tvAddressDetail = null;
			target.addressEditItem = null;
			target.addressManagerItem = null;
		}
	}
}
