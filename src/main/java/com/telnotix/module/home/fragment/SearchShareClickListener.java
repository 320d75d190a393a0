/*
 * Opens the URL of the fragment's top ad through the static ActivityRouter.openUrl; the result of
 * the getInstance call before it is not used.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

import com.telnotix.utils.router.ActivityRouter;

class SearchShareClickListener implements View.OnClickListener
  {
      final SearchFragment fragment;

    SearchShareClickListener(SearchFragment searchFragment)
    {
        fragment = searchFragment;
    }

    @Override
    public void onClick(View view)
    {
        ActivityRouter.getInstance();
        ActivityRouter.openUrl(fragment.activity, fragment.topAd.getUrl());
    }
  }
