/*
 * Callback that receives an API name and its raw response string.
 */
package com.telnotix.base.request;

public interface ResponseCallback {
	public void onResponse(String apiName, String str);
}
