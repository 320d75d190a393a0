/*
 * Reads the "lockState" and "isProtect" flags from "LockInfo" to set two check boxes, the status
 * label and the pattern panel. Later changes go to LockStateCheckListener and
 * ProtectCheckListener, each built with this activity. Drawing a new pattern is handed to
 * LockStartSetLockClick.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

/**
 * Gesture lock settings ("LockInfo" prefs): the lock on or off, protection on or off, and drawing
 * a new pattern.
 */
public class SK_LockStartActivity extends BaseActivity {

    /**
     * The editor, status text, panel and context are package-visible, so classes in this package
     * that get this activity can reach the same preferences and views.
     */
    SharedPreferences.Editor editor;
    TextView statusText;
    LinearLayout lockPanel;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_lock_start);
        context = this;
        SharedPreferences lockPrefs = getSharedPreferences("LockInfo", 0);
        editor = lockPrefs.edit();
        ((TextView) findViewById(R.id.top_view_text)).setText(R.string.sk_set_gestruelock);
        findViewById(R.id.top_view_back).setOnClickListener(new LockStartCloseClick(this));
        statusText = (TextView) findViewById(R.id.tv_lock_status);
        lockPanel = (LinearLayout) findViewById(R.id.ll_lock_panel);
        findViewById(R.id.ll_set_lock_pattern).setOnClickListener(new LockStartSetLockClick(this));

        // An absent key reads as false, so on a fresh install the lock shows as off.
        boolean lockState = lockPrefs.getBoolean("lockState", false);
        CheckBox stateCheck = (CheckBox) findViewById(R.id.cb_lock_state);
        stateCheck.setChecked(lockState);
        // The label names the action the switch offers: with the lock on it shows the "set to off"
        // text, otherwise "set to on".
        statusText.setText(getString(lockState ? R.string.sk_set_to_off : R.string.sk_set_to_on));
        // INVISIBLE rather than GONE keeps the panel's space in the layout, so the page does not
        // shift when the lock is toggled.
        lockPanel.setVisibility(lockState ? LinearLayout.VISIBLE : LinearLayout.INVISIBLE);
        stateCheck.setOnCheckedChangeListener(new LockStateCheckListener(this));
        CheckBox protectCheck = (CheckBox) findViewById(R.id.cb_lock_protect);
        // Protection is read on its own key and does not depend on lockState.
        protectCheck.setChecked(lockPrefs.getBoolean("isProtect", false));
        protectCheck.setOnCheckedChangeListener(new ProtectCheckListener(this));
    }
}
