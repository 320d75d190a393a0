package com.telnotix.base.request;

import android.content.Context;

/**
 * Only its dialog-cancel listener refers to it: it holds the path that listener cancels.
 */
public class DialogOwnerA extends BaseRequest {

	/**
	 * Package-private, so the cancel listener in this package can read it.
	 */
	String cancelTag;

	public DialogOwnerA(Context context) {
		super(context);
	}
}
