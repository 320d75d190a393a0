package com.telnotix.base.request;

import android.content.Context;

/**
 * Only its dialog-cancel listener refers to it: it holds the path that listener cancels.
 */
public class GroupBuyDataLoader extends BaseRequest {

	/**
	 * This field is package-private so the cancel listener in this package can read it.
	 */
	String apiPath;

	public GroupBuyDataLoader(Context context) {
		super(context);
	}
}
