/*
 * A positive rating records a truncated star count on the matching comment item and reveals the
 * comment text field; a rating of zero or less hides that field.
 */
package com.telnotix.module.orders.adapter;

import android.view.View;
import android.widget.RatingBar;

class CommentRatingListener
  extends OrderCommentAdapter.HolderRatingListener
{
  final OrderCommentAdapter adapter;

  CommentRatingListener(OrderCommentAdapter paramOrderCommentAdapter, OrderCommentAdapter.ViewHolder paramViewHolder)
  {
    paramOrderCommentAdapter.super(paramViewHolder);
    adapter = paramOrderCommentAdapter;
  }
  
  @Override
  public void onStarChanged(RatingBar paramRatingBar, float paramFloat, boolean paramBoolean, OrderCommentAdapter.ViewHolder paramViewHolder)
  {
    if (paramFloat > 0.0F)
    {
      // The row index comes from the rating bar's tag, which must hold an Integer; a rating of 3.5
      // stars stores rank 3.
      int i = ((Integer)paramViewHolder.commentRatingbar.getTag()).intValue();
      adapter.commentItems.get(i).setFlag2(true);
      adapter.commentItems.get(i).setCommentRank((int)paramViewHolder.commentRatingbar.getRating());
      paramViewHolder.etCommentContent.setVisibility(View.VISIBLE);
      return;
    }
    paramViewHolder.etCommentContent.setVisibility(View.GONE);
  }
}
