/*
 * Runs a two-step drawing flow on LockPatternView. Each detected pattern turns input off and is
 * then rejected as too short, kept in patternList as the first drawing, or compared with that
 * first drawing. A matching second drawing is saved to "LockInfo" and the screen closes. Every
 * other outcome starts SetLockMessageThread with code 1 or 2.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a new gesture lock twice; when both match (at least 4 dots) the pattern is kept in the
 * "LockInfo" prefs and the lock is switched on.
 */
public class SK_SetLockActivity extends BaseActivity implements LockPatternView.OnPatternListener {

    LockPatternView lockPatternView;
    /**
     * Holds the first valid drawing; it is cleared before copying, so a new first drawing replaces
     * the old one.
     */
    List<Integer> patternList = new ArrayList<Integer>();
    /**
     * isFirst stays true until a first valid drawing is kept, and isConfirm is set at the same
     * moment.
     */
    boolean isFirst = true;
    boolean isConfirm = false;
    TextView tipText;
    SetLockHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_set_lock);
        handler = new SetLockHandler(this);
        ((TextView) findViewById(R.id.top_view_text)).setText(R.string.sk_set_gestruelock);
        findViewById(R.id.top_view_back).setOnClickListener(new SetLockFinishListener(this));
        tipText = (TextView) findViewById(R.id.tv_lock_tip);
        tipText.setText(resources.getText(R.string.sk_set_your_lock));
        lockPatternView = (LockPatternView) findViewById(R.id.lock_pattern);
        lockPatternView.setOnPatternListener(this);
    }

    @Override
    public void onPatternDetected(List<Integer> pattern) {
        // Input goes off for every outcome, the saving one included.
        lockPatternView.disableInput();
        // Short patterns are checked before the step, so they never count as either drawing: 3
        // dots on the second try leave isFirst false and keep the first drawing.
        if (pattern.size() < 4) {
            tipText.setText(resources.getText(R.string.sk_lock_too_short));
            new SetLockMessageThread(this, 1).start();
        } else if (isFirst) {
            patternList.clear();
            patternList.addAll(pattern);
            isFirst = false;
            isConfirm = true;
            tipText.setText(resources.getText(R.string.sk_lock_draw_again));
            new SetLockMessageThread(this, 1).start();
        } else if (patternList.equals(pattern)) {
            SharedPreferences.Editor editor = getSharedPreferences("LockInfo", 0).edit();
            // Saved in toString form, the same string SK_LockActivity compares against.
            editor.putString("pattern", patternList.toString());
            editor.putBoolean("ifFirst", false);
            editor.putBoolean("lockState", true);
            // commit() writes at once, before finish(), so a lock screen opened right after reads
            // the new pattern.
            editor.commit();
            finish();
        } else {
            tipText.setText(resources.getText(R.string.sk_lock_not_same));
            // A mismatch uses code 2 instead of 1, and isFirst stays false, so the next drawing is
            // compared with the same first one.
            new SetLockMessageThread(this, 2).start();
        }
    }
}
