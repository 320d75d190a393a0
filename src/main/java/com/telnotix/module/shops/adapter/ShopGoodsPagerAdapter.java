/*
 * Pager adapter that serves pages from the given fragment list and takes each tab title from the
 * titles list at the same index. getCount uses only the fragment list, so titles needs at least as
 * many entries as there are fragments.
 */
package com.telnotix.module.shops.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ShopGoodsPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = null;
    private List<String> titles = null;

    public ShopGoodsPagerAdapter(FragmentManager fm,List<Fragment> fragmentList,List<String> titles) {
        super(fm);

        this.fragments = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }



}
