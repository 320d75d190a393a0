/*
 * Click handler for waiting-pickup rows that opens DispatchCaptureActivity from the adapter's
 * context with a push-right transition.
 */
package com.telnotix.module.dispatch.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.module.dispatch.activity.DispatchCaptureActivity;
import com.meltarix.android.fydj.R;

class CaptureClickListener2 implements View.OnClickListener
{

	CaptureClickListener2(DispatchWaitPickupAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view)
	{
		Intent it = new Intent(adapter.context, DispatchCaptureActivity.class);
		// The cast on the next line needs the adapter's context to be an Activity, or it fails
		// after the new screen has been started.
		adapter.context.startActivity(it);
		((Activity)adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	final DispatchWaitPickupAdapter adapter;
}
