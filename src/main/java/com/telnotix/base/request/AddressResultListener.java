/*
 * Callback that receives a request's URL, raw reply text and parsed status.
 */
package com.telnotix.base.request;

import com.telnotix.base.model.ResultStatus;

public interface AddressResultListener {

    public void onResult(String url, String rawResult, ResultStatus status);
}
