package com.telnotix.module.sign;

import android.text.Editable;
import android.text.TextWatcher;

import com.meltarix.android.fydj.R;
import com.telnotix.base.model.LOCATION;

/**
 * The map location was picked for the detail address typed then (geoAddress); editing that address
 * drops the location, so it has to be picked again.
 */
class AddressDetailTextWatcher implements TextWatcher {
	final SettleIn2Activity activity;

	AddressDetailTextWatcher(SettleIn2Activity activity) {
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
		if (activity.geoAddress != null && !activity.geoAddress.equals(s.toString())) {
			activity.geoAddress = null;
			activity.location = new LOCATION();
			activity.tvGetLocation.setText(activity.resources.getString(R.string.settle_in_get_location));
		}
	}
}
