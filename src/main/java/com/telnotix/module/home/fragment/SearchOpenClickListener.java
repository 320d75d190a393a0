/*
 * Opens SearchActivity for a result under request code 100, so the reply can be matched to this
 * request, and replaces the transition with alpha_in and alpha_out fades.
 */
package com.telnotix.module.home.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.view.View;

import com.telnotix.module.search.SearchActivity;
import com.meltarix.android.fydj.R;

class SearchOpenClickListener implements View.OnClickListener
{
    final SearchFragment fragment;

  SearchOpenClickListener(SearchFragment searchFragment)
  {
      fragment = searchFragment;
  }

  @Override
  @TargetApi(11)
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(fragment.activity, SearchActivity.class);
    fragment.startActivityForResult(intent, 100);
    fragment.activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
  }
}
