/*
 * Checks each drawn gesture against the pattern saved in the "LockInfo" preferences. A match posts
 * a "LOCKFINISH" ModelItem on the default EventBus and closes the screen. A mismatch blocks input,
 * shows a warning and starts LockDelayThread with this activity. The saved value is the string
 * form of a list of dot indexes, as SK_SetLockActivity writes it, so both sides are compared as
 * strings.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The gesture lock: the saved pattern unlocks ("LOCKFINISH"), a wrong one clears after a moment;
 * "clear" drops the lock settings; "forgot" checks a saved shop (SK_ForgetPasswordActivity, whose
 * back returns here). Back leaves the app, the lock staying on top.
 */
public class SK_LockActivity extends BaseActivity implements LockPatternView.OnPatternListener, View.OnClickListener {

    LockPatternView patternView;
    LockHandler handler;
    SharedPreferences.Editor editor;
    boolean cleared;
    private String savedPattern;
    private TextView tipText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_lock);
        handler = new LockHandler(this);
        SharedPreferences lockPrefs = getSharedPreferences("LockInfo", 0);
        editor = lockPrefs.edit();
        // A missing key reads as an empty string, which no List.toString() result equals, because
        // that output is never shorter than "[]".
        savedPattern = lockPrefs.getString("pattern", "");
        tipText = (TextView) findViewById(R.id.tv_lock_tip);
        patternView = (LockPatternView) findViewById(R.id.lock_pattern);
        patternView.setOnPatternListener(this);
        findViewById(R.id.tv_lock_clear).setOnClickListener(new LockClearClick(this));
        findViewById(R.id.tv_lock_forget).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Opens the reset screen for a forgotten pattern.
        startActivity(new Intent(this, SK_ForgetPasswordActivity.class));
        // Finishing takes the lock screen off the back stack while the reset screen is shown.
        finish();
    }

    @Override
    public void onBackPressed() {
        // moveTaskToBack(true) sends the whole task to the background instead of finishing, so the
        // lock is still the top screen when the app comes back.
        moveTaskToBack(true);
    }

    @Override
    public void onPatternDetected(List<Integer> pattern) {
        // Order and every dot count: the dots 1, 2, 5, 8 give "[1, 2, 5, 8]", which must equal the
        // saved string exactly.
        if (pattern.toString().equals(savedPattern)) {
            // The event is posted before finish(), so subscribers learn of the unlock while this
            // screen is still alive.
            EventBus.getDefault().post(new ModelItem("LOCKFINISH"));
            finish();
        } else {
            // Input is blocked while the wrong-pattern message shows, and LockDelayThread is
            // started right after.
            patternView.disableInput();
            tipText.setText(resources.getText(R.string.sk_lock_wrong));
            new LockDelayThread(this).start();
        }
    }
}
