/*
 * Closes whichever dialog the get-code activity holds in its dialog field and changes nothing
 * else.
 */
package com.telnotix.module.sign;

import android.view.View;

class GetCodeCloseClickListener implements android.view.View.OnClickListener
{
	final GetCodeActivity activity;

	GetCodeCloseClickListener(GetCodeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.dialog.dismiss();
	}
}
