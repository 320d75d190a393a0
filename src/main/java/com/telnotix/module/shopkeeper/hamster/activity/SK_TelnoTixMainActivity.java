package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.telnotix.module.shopkeeper.hamster.fragment.TabsFragment;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Main screen of the shopkeeper mode: the tab bar over its four pages (home, magic cube, service,
 * shop). Opened after login with "signIn"; "msgfrom" (+ "keyword") names a page to go on to.
 * Opened at the app's start (no "signIn") with the gesture lock on and a pattern saved, it puts
 * the lock screen over itself.
 */
public class SK_TelnoTixMainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_main);
        // Registered for the activity's whole life and unregistered in onDestroy; an "exit" event
        // closes this screen.
        EventBus.getDefault().register(this);

        // Only on a fresh start. After recreation the fragment manager restores the tabs, and the
        // lock and forward screens were already opened once.
        if (savedInstanceState == null) {
            // commitNow attaches the tabs at once, before the lock screen is started on top.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.sk_main_tabs, new TabsFragment(), "tabs")
                    .commitNow();
            SharedPreferences lock = getSharedPreferences("LockInfo", 0);
            // The lock screen opens only when not coming from login, the lock is on, and a
            // non-empty pattern is stored.
            if (!getIntent().getBooleanExtra("signIn", false) && lock.getBoolean("lockState", false)
                    && lock.getString("pattern", "").length() > 0) {
                startActivity(new Intent(this, SK_LockActivity.class));
            }
        }

        // Read only on a fresh start, so a rotation does not open the forwarded page a second
        // time.
        String from = savedInstanceState == null ? getIntent().getStringExtra("msgfrom") : null;
        if ("search".equals(from)) {
            Intent intent = new Intent(this, SK_SearchActivity.class);
            intent.putExtra("type", "goods");
            intent.putExtra("KEYWORDS", getIntent().getStringExtra("keyword"));
            startActivity(intent);
        } else if ("orders_list".equals(from)) {
            startActivity(new Intent(this, SK_MyOrdersActivity.class));
        } else if ("goods_list".equals(from)) {
            startActivity(new Intent(this, SK_MyGoodsActivity.class));
        }
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        if ("exit".equals(event.getMessage())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
