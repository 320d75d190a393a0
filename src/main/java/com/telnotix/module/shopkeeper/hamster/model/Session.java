/*
 * Keeps the current uid and sid in one process-wide instance. getInstance creates that instance on
 * first use, fromJson writes into it, and toJson turns it back into JSON. The constructor is
 * public, so separately built Session objects do not share this state.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class Session {

    public String uid;
    public String sid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    private static Session instance;

    public static Session getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (Session.class) {
                if (instance == null)
                    instance = new Session();
            }
        }
        return instance;
    }

    public Session() {
    }


    // Fills the shared instance rather than creating a new one
    public static Session fromJson(JSONObject obj) throws JSONException {
        if (obj == null)
            return null;

        // Each call overwrites the shared fields. Any reference obtained earlier from getInstance
        // or fromJson then sees the new uid and sid.
        Session session = Session.getInstance();
        session.uid = obj.optString("uid");
        session.sid = obj.optString("sid");

        return session;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();

        // In org.json, putting a null value drops the key, so a session whose sid was never set
        // serializes without "sid".
        obj.put("uid", uid);
        obj.put("sid", sid);

        return obj;
    }
}
