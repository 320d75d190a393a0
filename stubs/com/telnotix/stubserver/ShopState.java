package com.telnotix.stubserver;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The in-memory state of the shop server replacement, loaded from a seed. Every array of objects in
 * the seed becomes a table (users, regions, payments, shippings, categories, sellers, goods, carts,
 * addresses, bonuses, orders, express_orders, notifications, ...), every object a named record
 * (config, home, ...). Paths read and change these; sessions live beside them.
 * All access happens under the server's lock on this object.
 */
public class ShopState {
	final Map<String, List<JSONObject>> tables = new LinkedHashMap<String, List<JSONObject>>();
	final Map<String, JSONObject> objects = new LinkedHashMap<String, JSONObject>();
	final Map<String, Session> sessions = new HashMap<String, Session>();
	private final SecureRandom random = new SecureRandom();

	public ShopState(JSONObject seed) throws JSONException {
		Iterator<String> keys = seed.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			Object value = seed.get(key);
			if (value instanceof JSONArray) {
				JSONArray array = (JSONArray) value;
				List<JSONObject> rows = table(key);
				for (int i = 0; i < array.length(); i++) {
					rows.add(copy(array.getJSONObject(i)));
				}
			} else if (value instanceof JSONObject) {
				objects.put(key, copy((JSONObject) value));
			}
		}
	}

	/** The named table, created empty when the seed has none. */
	public List<JSONObject> table(String name) {
		List<JSONObject> rows = tables.get(name);
		if (rows == null) {
			rows = new ArrayList<JSONObject>();
			tables.put(name, rows);
		}
		return rows;
	}

	/** The named record, created empty when the seed has none. */
	public JSONObject object(String name) {
		JSONObject o = objects.get(name);
		if (o == null) {
			o = new JSONObject();
			objects.put(name, o);
		}
		return o;
	}

	/** The first row whose key equals value (compared as text), or null. */
	public JSONObject find(String table, String key, Object value) {
		for (JSONObject row : table(table)) {
			if (same(row.opt(key), value)) {
				return row;
			}
		}
		return null;
	}

	/** All rows whose key equals value (compared as text). */
	public List<JSONObject> where(String table, String key, Object value) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject row : table(table)) {
			if (same(row.opt(key), value)) {
				found.add(row);
			}
		}
		return found;
	}

	/** One more than the highest numeric key in the table. */
	public int nextId(String table, String key) {
		int max = 0;
		for (JSONObject row : table(table)) {
			max = Math.max(max, toInt(row.opt(key), 0));
		}
		return max + 1;
	}

	public String newToken() {
		byte[] bytes = new byte[16];
		random.nextBytes(bytes);
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	/** A new 6-digit code for the target (under key) in the table, replacing an older one: its row. */
	public JSONObject newCode(String table, String key, String target) throws JSONException {
		table(table).removeAll(where(table, key, target));
		JSONObject row = new JSONObject();
		row.put(key, target);
		row.put("code", String.format("%06d", random.nextInt(1000000)));
		table(table).add(row);
		return row;
	}

	/** The target's row (under key) in the table when code is the code sent to it, or null. */
	public JSONObject codeFor(String table, String key, String target, String code) {
		JSONObject row = find(table, key, target);
		return row == null || code.length() == 0 || !code.equals(row.optString("code")) ? null : row;
	}

	public Session newSession(int uid, boolean admin) {
		Session s = new Session(newToken(), uid, admin);
		sessions.put(s.sid, s);
		return s;
	}

	public void endSession(Session s) {
		sessions.remove(s.sid);
	}

	/** The whole state as JSON, in the seed's format (sessions left out). */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		for (Map.Entry<String, JSONObject> e : objects.entrySet()) {
			json.put(e.getKey(), e.getValue());
		}
		for (Map.Entry<String, List<JSONObject>> e : tables.entrySet()) {
			json.put(e.getKey(), Envelope.array(e.getValue()));
		}
		return json;
	}

	// ---- value helpers ----

	static boolean same(Object a, Object b) {
		return a != null && b != null && a != JSONObject.NULL && text(a).equals(text(b));
	}

	/** Text of a JSON value; "" for missing or null. Whole doubles lose their ".0". */
	public static String text(Object o) {
		if (o == null || o == JSONObject.NULL) {
			return "";
		}
		if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) {
			return String.valueOf(((Double) o).longValue());
		}
		return String.valueOf(o);
	}

	public static int toInt(Object o, int fallback) {
		if (o instanceof Number) {
			return ((Number) o).intValue();
		}
		try {
			return (int) Double.parseDouble(text(o).trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	public static double toDouble(Object o) {
		if (o instanceof Number) {
			return ((Number) o).doubleValue();
		}
		try {
			return Double.parseDouble(text(o).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** A price as the shop shows it: the config's currency sign (default "¥") and two decimals. */
	public String money(double amount) {
		String sign = object("config").optString("currency", "¥");
		return sign + String.format(Locale.US, "%.2f", amount);
	}

	public static String amount(double amount) {
		return String.format(Locale.US, "%.2f", amount);
	}

	public static JSONObject copy(JSONObject o) {
		try {
			return new JSONObject(o.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A copy without the listed keys. */
	public static JSONObject without(JSONObject o, String... keys) {
		JSONObject c = copy(o);
		for (String k : keys) {
			c.remove(k);
		}
		return c;
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	public static String today() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
	}
}
