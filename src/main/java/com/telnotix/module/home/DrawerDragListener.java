/*
 * Relays DragLayout drawer events to the activity: drag progress goes to updateDragOffset, and
 * open or closed state is kept in the activity's drawerOpen flag.
 */
package com.telnotix.module.home;

import android.text.TextUtils;

import com.telnotix.module.shopkeeper.component.dragLayout.DragLayout;

class DrawerDragListener
  implements DragLayout.DragListener
{
  final HomeMainActivity activity;
  
  DrawerDragListener(HomeMainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onDrag(float percent)
  {
    this.activity.updateDragOffset(percent);
  }
  
  @Override
  public void onDrawerClosed()
  {
    this.activity.drawerOpen = false;
  }
  
  @Override
  public void onDrawerOpened()
  {
    // The profile is shown as logged in only when a current user exists and its id is non-empty.
    if ((this.activity.app.getCurrentUser() != null) && (!TextUtils.isEmpty(this.activity.app.getCurrentUser().getId()))) {
      this.activity.updateProfileView(true);
    } else {
      this.activity.updateProfileView(false);
    }
    this.activity.drawerOpen = true;
    // 0 is View.VISIBLE, so the background behind the profile shows while the drawer is open.
    this.activity.mainBelowBackground.setVisibility(0);
  }
}
