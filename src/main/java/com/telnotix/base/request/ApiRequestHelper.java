package com.telnotix.base.request;

import android.content.Context;

/**
 * A request client the sign-in screens create; no request of its own is sent from the tree yet.
 */
public class ApiRequestHelper extends BaseRequest {

	/**
	 * Unlike the parsing subclasses, it does not register itself with requestManager.
	 */
	public ApiRequestHelper(Context context) {
		super(context);
	}
}
