/*
 * Butter Knife debouncing listener that hands each accepted click's view to MineFragment.onClick
 * after filtering rapid repeats; the binder reference is stored but not read.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineDebouncedClickListener8 extends DebouncingOnClickListener {
    final MineFragment$$ViewBinder binder;

    final MineFragment fragment;

  MineDebouncedClickListener8(MineFragment$$ViewBinder viewBinder, MineFragment mineFragment)
  {
      binder = viewBinder;
      fragment = mineFragment;
  }

    @Override
    public void doClick(View view)
    {
        fragment.onClick(view);
    }
}
