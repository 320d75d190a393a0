/*
 * Parses the key-value pairs after a fixed app-scheme prefix, using & between pairs and = within
 * each pair.
 */
package com.telnotix.utils.router;

import java.util.ArrayList;

/**
 * URL 解析类
 */
public class UrlParser {

	/**
	 * 解析URL地址
	 */
	public static ArrayList<String[]> parseUrl(String url) throws Exception {
		return KeyValueParser.parse(url, "ecjiaopen://app?", "&", "=");
	}
}
