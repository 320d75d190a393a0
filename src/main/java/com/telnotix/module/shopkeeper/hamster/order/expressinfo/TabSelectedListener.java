/*
 * Tab listener for the shipping-record screen. It shows the package at the tab's position in the
 * list it was built with, so tab order must match list order.
 */
package com.telnotix.module.shopkeeper.hamster.order.expressinfo;

import com.telnotix.module.shopkeeper.hamster.model.ReturnLog;

import java.util.ArrayList;

class TabSelectedListener
    implements android.support.design.widget.TabLayout.OnTabSelectedListener
{
    final SK_ExpressInfoActivity activity;
    final ArrayList packages;

    TabSelectedListener(SK_ExpressInfoActivity activity, ArrayList arraylist)
    {
        this.activity = activity;
        packages = arraylist;
    }

    @Override
    public void onTabReselected(android.support.design.widget.TabLayout.Tab tab)
    {
        // Reselecting redraws the same package. For example, tapping the second tab again shows
        // packages.get(1) once more.
        activity.showPackage((ReturnLog)packages.get(tab.getPosition()));
    }

    @Override
    public void onTabSelected(android.support.design.widget.TabLayout.Tab tab)
    {
        activity.showPackage((ReturnLog)packages.get(tab.getPosition()));
    }

    /**
     * Nothing happens on unselect, because the newly selected tab's callback draws its own
     * package.
     */
    @Override
    public void onTabUnselected(android.support.design.widget.TabLayout.Tab tab)
    {
    }
}
