package com.telnotix.stubserver;

/**
 * A failed call of the shop server replacement: answered as succeed 0 with this error_code
 * (a number, or a text code such as "merchant_exist") and error_desc.
 */
public class ApiError extends RuntimeException {
	/** The code the app checks for an invalid or missing session. */
	public static final int INVALID_SESSION = 100;

	public final Object code;
	public final String desc;

	public ApiError(Object code, String desc) {
		super(desc);
		this.code = code;
		this.desc = desc;
	}
}
