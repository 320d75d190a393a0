/*
 * Fills resources, a Session with uid and sid, and the shop api from the private sk_userInfo
 * preferences in onCreate, so subclasses can read them only after calling super.onCreate.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;

import com.telnotix.module.shopkeeper.hamster.model.Session;

/**
 * Base for shopkeeper screens that send the stored login session and shop api with their
 * requests.
 */
public class BaseSessionActivity extends Activity {
    public Resources resources;
    public Session session;
    public String api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
        SharedPreferences preferences = getSharedPreferences("sk_userInfo", Activity.MODE_PRIVATE);
        session = new Session();
        // Missing keys give empty strings rather than null, so a signed-out state shows up as an
        // empty uid, sid and api.
        session.setUid(preferences.getString("uid", ""));
        session.setSid(preferences.getString("sid", ""));
        api = preferences.getString("shopapi", "");
    }
}
