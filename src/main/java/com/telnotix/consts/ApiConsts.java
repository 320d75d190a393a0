package com.telnotix.consts;

public class ApiConsts {
	/**
	 * API接口前一部分
	 */
	public static final String getBaseUrl() {
		// Endpoint paths are appended directly after "url=".
		return "https://www.shop.example/sites/api/?url=";
	}
}
