/*
 * Handler for the lock-setting screen that acts on message codes. Code 1 clears the drawn pattern
 * and re-enables input. Code 2 does the same, then restores the prompt text and empties the
 * collected pattern state. Any other code is ignored.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.os.Handler;
import android.os.Message;

import com.meltarix.android.fydj.R;

class SetLockHandler extends Handler {
    final SK_SetLockActivity activity;

    SetLockHandler(SK_SetLockActivity sK_SetLockActivity) {
        this.activity = sK_SetLockActivity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                this.activity.lockPatternView.clearPattern();
                this.activity.lockPatternView.enableInput();
                break;
            }
            case 2: {
                // reset so the pattern has to be drawn again from the start
                this.activity.lockPatternView.clearPattern();
                this.activity.lockPatternView.enableInput();
                this.activity.tipText.setText(this.activity.resources.getText(R.string.sk_set_your_lock));
                this.activity.patternList.clear();
                // These two flags go back to the first-entry state, so the next pattern drawn
                // counts as a new pattern and not as a confirmation.
                this.activity.isConfirm = false;
                this.activity.isFirst = true;
                break;
            }
            default:
                break;
        }
    }
}
