/*
 * Records the last row touched: on ACTION_UP (action 1) it stores its fixed position in the
 * adapter's focusPosition. It returns false so the touched view still handles the event itself.
 */
package com.telnotix.module.orders.adapter;

import android.view.MotionEvent;
import android.view.View;

class PositionTouchListener
  implements View.OnTouchListener
{
  final OrderCommentAdapter adapter;
  final int position;

  PositionTouchListener(OrderCommentAdapter paramOrderCommentAdapter, int paramInt)
  {
    adapter = paramOrderCommentAdapter;
    position = paramInt;
  }
  
  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getAction() == 1) {
      adapter.focusPosition = position;
    }
    return false;
  }
}
