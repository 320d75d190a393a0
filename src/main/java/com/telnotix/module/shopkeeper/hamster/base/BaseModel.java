/*
 * Declares what a model offers: registering a ResponseListener and a detach hook.
 */
package com.telnotix.module.shopkeeper.hamster.base;

import com.telnotix.module.shopkeeper.component.request.ResponseListener;

public interface BaseModel {
    void onDetach();

    void addListener(ResponseListener listener);
}
