package com.telnotix.consts;

public class ApiConsts {
	/**
	 * API接口前一部分
	 */
	public static final String getBaseUrl() {
		// Endpoint paths are appended directly after "url=". The setting shop.baseUrl points it elsewhere (tests, runs).
		return System.getProperty("shop.baseUrl", "https://www.shop.example/sites/api/?url=");
	}
}
