package com.telnotix.module.shopkeeper.component.request;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;

/**
 * Receives a parsed API response: the path that was sent (the same literal), the raw reply and
 * its status.
 */
public interface ResponseListener {
    /**
     * Called for every reply that parses as JSON, whether its status is success or not.
     */
    void onResponse(String path, String response, ApiResult result);
}
