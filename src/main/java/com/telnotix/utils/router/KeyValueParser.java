/*
 * Strips a required prefix from a string, then splits the rest into pairs and returns each as a
 * two-element key-value array.
 */
package com.telnotix.utils.router;

import java.util.ArrayList;

/**
 * Key-Value解析类
 */
public class KeyValueParser {

	/**
	 * 解析数据
	 */
	public static ArrayList<String[]> parse(String input, String start,
                                            String segmentSeparator, String keyValueSeparator) throws Exception {
		// The prefix must sit at index 0, or input becomes null and the result is null; replace
		// removes every occurrence of it, not only the leading one.
		input = input.indexOf(start) == 0 ? input.replace(start, "") : null;
		return parseSegments(input, segmentSeparator, keyValueSeparator);
	}

	/**
	 * 解析
	 * 
	 * @param input
	 * @param segmentSeparator
	 *            多个Key-Value间的分隔符
	 * @param keyValueSeparator
	 *            Key与Value间的分隔符
	 * @throws Exception
	 */
	private static ArrayList<String[]> parseSegments(String input,
                                                     String segmentSeparator, String keyValueSeparator)
			throws Exception {

		ArrayList<String[]> result = null;
		if (input == null || segmentSeparator == null
				|| keyValueSeparator == null) {
			return result;
		}
		// String.split reads both separators as regular expressions, and an input made only of
		// separators yields an empty array, so null is returned.
		String[] segments = input.split(segmentSeparator);
		if (segments.length > 0) {

			result = new ArrayList<String[]>();
			for (int i = 0; i < segments.length; i++) {
				String[] keyValue = segments[i].split(keyValueSeparator);
				// Only segments with exactly one separator survive: "x=1&y&z=1=2" gives just [x,
				// 1], and "k=" is dropped because split discards the trailing empty value.
				if (keyValue != null && keyValue.length == 2) {
					result.add(keyValue);
				}
			}
		}
		return result;
	}
}
