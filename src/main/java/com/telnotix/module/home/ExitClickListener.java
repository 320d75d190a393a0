package com.telnotix.module.home;

import android.content.Intent;
import android.view.View;

import com.telnotix.base.service.NetworkStateService;
import com.telnotix.utils.SpUtils;

class ExitClickListener
  implements View.OnClickListener
{
  final HomeMainActivity activity;
  
  ExitClickListener(HomeMainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    // The service is stopped and the broadcast is sent using the same intent (component cleared
    // for the broadcast), whose action string is what receivers listen for.
    this.activity.exitDialog.dismiss();
    Intent intent = new Intent();
    intent.setClass(this.activity, NetworkStateService.class);
    intent.setAction("com.meltarix.android.cityo2o.finshAllActivity");
    this.activity.stopService(intent);
    intent.setComponent(null);
    this.activity.sendBroadcast(intent);
    // The exit marker is stored before finish(), so it is saved even though this activity is
    // closing.
    SpUtils.putString(this.activity, "all_app", "all_app_exit", "APP_CTITYO2O");
    this.activity.finish();
  }
}
