/*
 * Callback contract that receives an action name and its raw reply text.
 */
package com.telnotix.module.shopkeeper.component.request;

public interface ResponseListener2 {
    public void onResponse(String action, String content);
}
