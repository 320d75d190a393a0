/*
 * Reads the succeed, error_code and error_desc status block of a server reply. The two factories
 * differ only in how error_code is kept: fromJson stores it as an int in errorCode, and
 * fromJsonStringCode stores it as text in errorCodeText, each leaving the other field at its
 * default. status is never read from JSON and changes only through setStatus.
 */
package com.telnotix.base.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultStatus {

	/**
	 * 成功状态 1/0
	 */
	private int succeed;
	/**
	 * 错误状态
	 */
	private int errorCode;
	
	/**
	 * 错误状态（字符串形式）
	 */
	private String errorCodeText;
	/**
	 * 错误描述
	 */
	private String errorDesc;
	
	/**
	 * 状态
	 */
	private int status;
	
	

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getSucceed() {
		return succeed;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorDesc() {
		return errorDesc;
	}
	
	   public String getErrorCodeText() {
	        return errorCodeText;
	    }

		public static ResultStatus fromJson(JSONObject json) throws JSONException {
			if (json == null)
				return null;
			ResultStatus resultStatus = new ResultStatus();
			// optInt turns a missing or non-numeric value into 0, so a missing "succeed" reads as
			// 0. An error_code of "abc" becomes 0 here but stays "abc" in fromJsonStringCode.
			resultStatus.succeed = json.optInt("succeed");
			resultStatus.errorCode = json.optInt("error_code");
			resultStatus.errorDesc = json.optString("error_desc");
			return resultStatus;
		}
		
		   public static ResultStatus fromJsonStringCode(JSONObject json) throws JSONException {
		        if (json == null)
		            return null;
		        ResultStatus resultStatus = new ResultStatus();
		        resultStatus.succeed = json.optInt("succeed");
		        resultStatus.errorCodeText = json.optString("error_code");
		        resultStatus.errorDesc = json.optString("error_desc");
		        return resultStatus;
		    }
	
	
}
