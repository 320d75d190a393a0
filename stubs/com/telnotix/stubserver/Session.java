package com.telnotix.stubserver;

/**
 * A signed-in session of the shop server replacement. admin marks the shopkeeper/courier side
 * (admin/user/signin), otherwise it is a customer session (user/signin).
 */
public class Session {
	public final String sid;
	public final int uid;
	public final boolean admin;

	Session(String sid, int uid, boolean admin) {
		this.sid = sid;
		this.uid = uid;
		this.admin = admin;
	}
}
