package com.telnotix.base.callback;

/**
 * A tab bar's link to what it switches: show the content of the chosen tab.
 */
public interface BaseCallback {
    /**
     * position is the index of the chosen tab.
     */
    void showTabFragment(int position);
}
