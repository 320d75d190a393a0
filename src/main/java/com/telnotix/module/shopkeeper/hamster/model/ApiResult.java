/*
 * Carries the status part of an API reply: a success flag, an error code and a description. Both
 * factories read the same three keys. They differ only in whether error_code is kept as an int or
 * as raw text.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * API返回基础数据
 */
public class ApiResult {
    /**
     * Read with optInt, so an absent succeed key leaves 0.
     */
    private int succeed;
    private int errorCode;
    private String errorDesc;

    /**
     * Set only by fromJsonWithTextCode. fromJson leaves it null.
     */
    private String errorCodeText;

    public int getSucceed() {
        return succeed;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public ApiResult() {
    }



    public static ApiResult fromJson(JSONObject obj) throws JSONException {
        if (obj == null)
            return null;

        ApiResult result = new ApiResult();
        result.succeed = obj.optInt("succeed");
        result.errorCode = obj.optInt("error_code");
        result.errorDesc = obj.optString("error_desc");
        return result;
    }

    /**
     * error_code goes into errorCodeText here and errorCode keeps its default of 0. A reply with
     * "error_code": "E12" therefore gives getErrorCode() 0.
     */
    public static ApiResult fromJsonWithTextCode(JSONObject obj) throws JSONException {
        if (obj == null)
            return null;

        ApiResult result = new ApiResult();
        result.succeed = obj.optInt("succeed");
        result.errorCodeText = obj.optString("error_code");
        result.errorDesc = obj.optString("error_desc");
        return result;
    }
}
