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
    // This only shows the dialog; it does not exit.
    this.activity.exitDialog.show();
  }
}
