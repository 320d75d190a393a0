/*
 * Base for sign screens that gives each subclass a SignApiClient.
 */
package com.telnotix.module.sign;

import android.os.Bundle;

import com.telnotix.base.BaseActivity3;
import com.telnotix.base.request.SignApiClient;

public abstract class SignBaseActivity extends BaseActivity3 {

    public SignApiClient apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only after super.onCreate, so subclasses must call super before touching apiClient.
        apiClient = new SignApiClient(context);
    }
}
