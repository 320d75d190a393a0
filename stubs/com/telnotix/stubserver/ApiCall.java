package com.telnotix.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One request to the shop server replacement: the path (from "?url="), the JSON body (raw, or the
 * "json" form/multipart field), uploaded files, headers and cookies, plus the lookups the paths share.
 */
public class ApiCall {
	public static final String CUSTOMER_COOKIE = "telnotix_token";
	public static final String ADMIN_COOKIE = "telnotix_admin_token";

	public final String path;
	public final JSONObject body;
	/** Uploaded files by part name. */
	public final Map<String, byte[]> files;
	public final ShopState state;
	public final String remoteIp;
	final Map<String, String> headers;
	final Map<String, String> cookies;
	final List<String> setCookies = new ArrayList<String>();

	ApiCall(String path, JSONObject body, Map<String, byte[]> files, Map<String, String> headers,
			Map<String, String> cookies, String remoteIp, ShopState state) {
		this.path = path;
		this.body = body;
		this.files = files;
		this.headers = headers;
		this.cookies = cookies;
		this.remoteIp = remoteIp;
		this.state = state;
	}

	/** The body field as text; "" when missing or null. */
	public String str(String key) {
		return ShopState.text(body.opt(key));
	}

	public int integer(String key, int fallback) {
		return ShopState.toInt(body.opt(key), fallback);
	}

	public JSONObject object(String key) {
		JSONObject o = body.optJSONObject(key);
		return o == null ? new JSONObject() : o;
	}

	/** A header by its name, any case; "" when absent. */
	public String header(String name) {
		for (Map.Entry<String, String> e : headers.entrySet()) {
			if (e.getKey().equalsIgnoreCase(name)) {
				return e.getValue();
			}
		}
		return "";
	}

	public int page() {
		return Math.max(1, ShopState.toInt(object("pagination").opt("page"), 1));
	}

	public int pageCount() {
		int count = ShopState.toInt(object("pagination").opt("count"), 10);
		return count > 0 ? count : 10;
	}

	/** The device id: body device.udid, else the Device-udid header. */
	public String udid() {
		String udid = ShopState.text(object("device").opt("udid"));
		return udid.length() > 0 ? udid : header("Device-udid");
	}

	/**
	 * The session this call carries: session{uid,sid}, else token, else the side's cookie (admin
	 * cookie on admin/* paths, the customer cookie elsewhere). Null when none is live.
	 */
	public Session session() {
		List<String> candidates = new ArrayList<String>();
		candidates.add(ShopState.text(object("session").opt("sid")));
		candidates.add(str("token"));
		String cookie = cookies.get(path.startsWith("admin/") ? ADMIN_COOKIE : CUSTOMER_COOKIE);
		if (cookie != null) {
			candidates.add(cookie);
		}
		for (String sid : candidates) {
			Session s = state.sessions.get(sid);
			if (s != null) {
				return s;
			}
		}
		return null;
	}

	/** The session, or the invalid-session error (100) the app checks. */
	public Session requireSession() {
		Session s = session();
		if (s == null) {
			throw new ApiError(ApiError.INVALID_SESSION, "Invalid session, please sign in again");
		}
		return s;
	}

	/** The signed-in user's record. */
	public JSONObject requireUser() {
		Session s = requireSession();
		JSONObject user = state.find("users", "id", s.uid);
		if (user == null) {
			throw new ApiError(ApiError.INVALID_SESSION, "Invalid session, please sign in again");
		}
		return user;
	}

	/** The signed-in shopkeeper or courier (an admin/user/signin session). */
	public JSONObject requireStaff() {
		Session s = requireSession();
		JSONObject user = state.find("users", "id", s.uid);
		if (!s.admin || user == null) {
			throw new ApiError(ApiError.INVALID_SESSION, "Invalid session, please sign in again");
		}
		return user;
	}

	/** Adds a Set-Cookie to the reply; an empty value expires the cookie. */
	public void setCookie(String name, String value) {
		if (value.length() == 0) {
			setCookies.add(name + "=deleted; Path=/; Max-Age=0");
		} else {
			setCookies.add(name + "=" + value + "; Path=/");
		}
	}
}
