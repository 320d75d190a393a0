/*
 * Handles a tap on a language row. Tapping the language that is already selected shows a centred
 * toast. Tapping any other makes it the only selected entry and posts an empty message to the
 * adapter's handler.
 */
package com.telnotix.module.other.adapter;

import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

class LanguageClickListener implements View.OnClickListener {
	final int position;
	final LanguageAdapter adapter;
	
	LanguageClickListener(LanguageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position  = position;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.selectedStates[position]) {
			MessageToast toast = new MessageToast(adapter.context,
					adapter.context.getResources().getString(R.string.already_language));
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			// After this loop exactly one flag is true.
			for (int i = 0; i < adapter.selectedStates.length; i++) {
				if (i == position) {
					adapter.selectedStates[i] = true;
				} else {
					adapter.selectedStates[i] = false;
				}
			}
			adapter.handler.sendMessage(new Message());
		}
	}
}
