package com.telnotix.module.home;

import android.view.View;

class ToggleClickListener
  implements View.OnClickListener
{
  final HomeMainActivity activity;
  
  ToggleClickListener(HomeMainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    // Cancel: only closes the dialog; the app stays open.
    this.activity.exitDialog.dismiss();
  }
}
