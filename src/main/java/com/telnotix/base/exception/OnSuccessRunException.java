/*
 * Checked exception whose constructors pass their message and cause straight to Exception, and
 * which also carries a fixed default error description.
 */
package com.telnotix.base.exception;

public class OnSuccessRunException extends Exception {

    private String defaultErrorDesc = "网络库回调异常";

    public OnSuccessRunException() {
        super();
    }
    public OnSuccessRunException(String message) {
        super(message);
    }

    public OnSuccessRunException(String message, Throwable cause) {
        super(message, cause);
    }

    public OnSuccessRunException(Throwable cause) {
        super(cause);
    }

    /**
     * 自己定义的方法,可以返回相应的错误描述
     */
    public String getErorrDesc() {
        // Returns the same fixed text in every case, never the message or cause given to a
        // constructor.
        return defaultErrorDesc;
    }
}
