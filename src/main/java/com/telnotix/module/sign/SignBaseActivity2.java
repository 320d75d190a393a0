/*
 * Base for sign screens: each onCreate first runs BaseActivity3's setup, then builds a fresh
 * ApiRequestHelper from context for subclasses to use.
 */
package com.telnotix.module.sign;

import android.os.Bundle;

import com.telnotix.base.BaseActivity3;
import com.telnotix.base.request.ApiRequestHelper;

public abstract class SignBaseActivity2 extends BaseActivity3 {
    public ApiRequestHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new ApiRequestHelper(context);
    }
}
