/*
 * Common base for the shopkeeper screens. onCreate loads the stored uid, sid and shop API value
 * from the private "sk_userInfo" preferences into fields and a Session. It then ties the activity
 * to RequestLifecycle through bind, start, stop and unbind calls that match its own lifecycle. It
 * reports resume and pause to the Umeng analytics agent and adds slide animations to
 * startActivity, startActivityForResult and finish. Subclasses hook in through readIntent, which
 * onCreate calls last, and through the empty init methods and handleMessage.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telnotix.module.shopkeeper.component.request.RequestLifecycle;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.base.ViewContract;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.meltarix.android.fydj.TelnoTixApplication;
import com.meltarix.android.fydj.R;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("NewApi")
public class BaseActivity extends Activity implements Handler.Callback, ViewContract {
    public TelnoTixApplication app;
    public Handler handler;
    /**
     * Stays true through the first onResume and is cleared on the first onPause, so subclasses can
     * tell the first showing from later ones via isFirstLaunch.
     */
    boolean firstLaunch = true;
    public String uid;
    public String sid;
    public String shopApi;
    public Resources resources;
    public Session session;
    public SharedPreferences preferences;

    public boolean isFirstLaunch() {
        return this.firstLaunch;
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler uses this activity as its callback, and handleMessage returns false here, so
        // messages go unhandled unless a subclass overrides it.
        handler = new Handler(this);
        resources = this.getResources();
        app = (TelnoTixApplication) getApplication();

        preferences = getSharedPreferences("sk_userInfo", Activity.MODE_PRIVATE);
        // Missing keys fall back to empty strings, so uid, sid and shopApi are never null but may
        // be empty.
        uid = preferences.getString("uid", "");
        sid = preferences.getString("sid", "");
        shopApi = preferences.getString("shopapi", "");
        session = new Session();
        session.setUid(uid);
        session.setSid(sid);

        // Binding happens before readIntent, so requests started there are already tied to this
        // activity.
        RequestLifecycle.bind(this);
        // Runs after all fields above are set, so a subclass's readIntent can already use uid,
        // sid, shopApi, session and preferences.
        readIntent();
    }

    public void initTopView() { }

    public void readIntent() { }

    public void initView(Context context) { }

    @Override // android.app.Activity
    protected void onStart() {
        super.onStart();
        RequestLifecycle.start(this);
    }

    @Override // android.app.Activity
    protected void onStop() {
        super.onStop();
        RequestLifecycle.stop(this);
    }

    @Override // android.app.Activity
    protected void onRestart() {
        super.onRestart();
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        // Only the first pause changes the flag; later pauses leave it false.
        if (firstLaunch) {
            firstLaunch = false;
        }
        MobclickAgent.onPause(this);
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        RequestLifecycle.unbind(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override // android.app.Activity
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The transition is set right after the start call, as overridePendingTransition requires.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override // android.app.Activity
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override // android.app.Activity
    public void finish() {
        super.finish();
        // Closing uses the opposite slide pair, so screens leave in the reverse direction.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void showError(String message) {
        // showError and showMessage build the same toast, so errors look no different from plain
        // messages.
        MessageToast dialog = new MessageToast(this, message);
        dialog.show();
    }

    @Override
    public void showMessage(String message) {
        MessageToast dialog = new MessageToast(this, message);
        dialog.show();
    }

}
