/*
 * Callback that hands back a result's code, message, status, cart data and raw content in one
 * call.
 */
package com.telnotix.module.callback;

import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.CartManager;

public interface ResultCallback {

    void onResult(String code, String msg, ResultStatus resultStatus, CartManager data, String content);

}
