/*
 * Returns the latitude and longitude text to the caller as strings under settle_lat_result and
 * settle_lng_result, then finishes. This happens only when both fields are non-empty; otherwise
 * the click does nothing.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class SettleMapConfirmClickListener implements View.OnClickListener
{
	final SettleMapActivity activity;

	SettleMapConfirmClickListener(SettleMapActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		if (!TextUtils.isEmpty(this.activity.etLat.getText().toString())
				&& !TextUtils.isEmpty(this.activity.etLng.getText().toString()))
		{
			Intent intent = new Intent();
			intent.putExtra("settle_lat_result", this.activity.etLat.getText().toString());
			intent.putExtra("settle_lng_result", this.activity.etLng.getText().toString());
			// -1 is Activity.RESULT_OK.
			this.activity.setResult(-1, intent);
			this.activity.finish();
		}

	}
}
