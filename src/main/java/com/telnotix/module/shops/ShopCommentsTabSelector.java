/*
 * ShopCommentsTopBar subclass that turns a selected tab number into a fragment switch on a
 * ShopCommentsFragment. Tab n maps to fragments entry n-1, with a tag from "one" to "five".
 */
package com.telnotix.module.shops;

import android.view.ViewGroup;

class ShopCommentsTabSelector extends ShopCommentsTopBar {
    final ShopCommentsFragment fragment;

    /**
     * The second fragment is passed to the parent to inflate and attach the bar; the first is kept
     * for switching content.
     */
    ShopCommentsTabSelector(ShopCommentsFragment shopCommentsFragment, ShopCommentsFragment commentsFragment, ViewGroup viewGroup) {
        super(commentsFragment, viewGroup);
        fragment = shopCommentsFragment;
    }

    @Override
    public void showTabFragment(int i) {
        // Example: tab 3 switches to fragments.get(2) tagged "three". Any number outside 1 to 5
        // switches nothing, and the fragments list needs at least five entries.
        switch (i) {
            case 1: {
                fragment.switchFragment(fragment.fragments.get(0), "one");
                break;
            }
            case 2: {
                fragment.switchFragment(fragment.fragments.get(1), "two");
                break;
            }
            case 3: {
                fragment.switchFragment(fragment.fragments.get(2), "three");
                break;
            }
            case 4: {
                fragment.switchFragment(fragment.fragments.get(3), "four");
                break;
            }
            case 5: {
                fragment.switchFragment(fragment.fragments.get(4), "five");
                break;
            }
        }
    }
}
