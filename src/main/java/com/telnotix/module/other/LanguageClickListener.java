/*
 * Save-button handler for the language screen, which scans the activity's checked flags. For a
 * checked entry that differs from selectedIndex, it stores the choice under key language in the
 * setting preferences and applies the matching locale. It then posts a changelanguage event over
 * EventBus and restarts at HomeMainActivity. A checked entry equal to the current one shows an
 * already-selected toast instead.
 */
package com.telnotix.module.other;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.home.HomeMainActivity;
import com.telnotix.utils.SpUtils;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

class LanguageClickListener implements View.OnClickListener {
    final LanguageActivity activity;
    LanguageClickListener(LanguageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The button is disabled up front; only the already-selected branch below enables it
        // again.
        activity.saveView.setEnabled(false );
        for (int i = 0; i < activity.checked.length; i++) {
            boolean b = activity.checked[i];
            if (b) {
                if (i != activity.selectedIndex) {
                    if ("zh".equalsIgnoreCase(activity.languages[i])) {
                        SpUtils.putString(activity, "setting", "language", "zh");
                        activity.configuration.locale = Locale.CHINA;
                    } else if ("en".equalsIgnoreCase(activity.languages[i])) {
                        SpUtils.putString(activity, "setting", "language", "en");
                        activity.configuration.locale = Locale.ENGLISH;
                    } else {
                        SpUtils.putString(activity, "setting", "language", "auto");
                        activity.configuration.locale = Locale.getDefault();
                    }
                    //发出通知，修改语言
                    EventBus.getDefault().post(new ModelItem("changelanguage"));
                    // Updates the base context's resources so the restarted home screen resolves
                    // strings with the new locale.
                    activity.getBaseContext().getResources().updateConfiguration(activity.configuration, null);
                    Intent intent = new Intent();
                    intent.setClass(activity, HomeMainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    // The return ends the scan after the first switch, so later checked entries
                    // are not looked at.
                    return;
                }else {
                    MessageToast messageToast = new MessageToast(activity,activity.AppResources.getString(R.string.already_language));
                    messageToast.setGravity(Gravity.CENTER,0,0);
                    messageToast.show();
                    activity.saveView.setEnabled(true);
                }
            }
        }
    }
}
