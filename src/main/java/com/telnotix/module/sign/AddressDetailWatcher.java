package com.telnotix.module.sign;

import android.text.Editable;
import android.text.TextWatcher;

import com.meltarix.android.fydj.R;
import com.telnotix.base.model.LOCATION;

/**
 * The location (saved or picked on the map) belongs to the detail address it was taken for
 * (addressDetail); editing that address drops the location, so it has to be picked again.
 */
class AddressDetailWatcher implements TextWatcher {
	final SettleInResignupActivity activity;

	AddressDetailWatcher(SettleInResignupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (activity.addressDetail != null && !activity.addressDetail.equals(s.toString())) {
			activity.addressDetail = null;
			activity.location = new LOCATION();
			activity.tvGetLocation.setText(activity.resources.getString(R.string.settle_in_get_location));
		}
	}
}
