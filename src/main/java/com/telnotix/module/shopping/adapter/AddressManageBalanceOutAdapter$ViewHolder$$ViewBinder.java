/*
 * Binds the seven views of one AddressManageBalanceOutAdapter row into its ViewHolder by id
 * through Butterknife. It returns an unbinder that holds the same holder and nulls exactly those
 * fields when unbind is called. The unbinder is made first, then each field is looked up, cast and
 * assigned in turn.
 */
package com.telnotix.module.shopping.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class AddressManageBalanceOutAdapter$ViewHolder$$ViewBinder<T extends AddressManageBalanceOutAdapter.ViewHolder> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		OutViewUnbinder<T> unbinder = createUnbinder(target);
		// If any id is absent from source, or its view has the wrong type, the Finder call throws
		// with the quoted field name, and later fields stay unset.
		target.cbAddress = finder.castView(finder.findRequiredView(source, R.id.cb_address, "field 'cbAddress'"), R.id.cb_address, "field 'cbAddress'");
		target.tvAddressDefault = finder.castView(finder.findRequiredView(source, R.id.tv_address_default, "field 'tvAddressDefault'"), R.id.tv_address_default, "field 'tvAddressDefault'");
		target.tvAddressConsignee = finder.castView(finder.findRequiredView(source, R.id.tv_address_consignee,
				"field 'tvAddressConsignee'"), R.id.tv_address_consignee, "field 'tvAddressConsignee'");
		target.tvConsigneePhone = finder.castView(finder.findRequiredView(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'"), R.id.tv_consignee_phone,
				"field 'tvConsigneePhone'");
		target.tvAddressDetail = finder.castView(finder.findRequiredView(source, R.id.tv_address_detail, "field 'tvAddressDetail'"), R.id.tv_address_detail,
				"field 'tvAddressDetail'");
		target.addressEditItem = finder.castView(finder.findRequiredView(source, R.id.address_edit_item, "field 'addressEditItem'"), R.id.address_edit_item,
				"field 'addressEditItem'");
		target.addressManagerItem = finder.castView(finder.findRequiredView(source, R.id.address_manager_item, "field 'addressManagerItem'"),
				R.id.address_manager_item, "field 'addressManagerItem'");
		return unbinder;
	}

	/**
	 * Subclasses can override this to supply an unbinder that also clears their own fields.
	 */
	protected OutViewUnbinder<T> createUnbinder(T target) {
		return new OutViewUnbinder<>(target);
	}

	protected static class OutViewUnbinder<T extends AddressManageBalanceOutAdapter.ViewHolder> implements Unbinder {
		private T target;

		protected OutViewUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// Unbinding twice throws, since the first call sets target to null.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearFields(target);
			target = null;
		}

		/**
		 * Must match the fields assigned in bind one for one, or views outlive the binding.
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
