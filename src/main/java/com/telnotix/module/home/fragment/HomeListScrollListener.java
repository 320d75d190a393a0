/*
 * Decides when the home list's back-to-top button shows. The scroll state sets listAtTop, which is
 * true only during touch scrolling. onScroll then shows the button while the user drags downward.
 * When the list settles, being at the end shows it and being at the start hides it. backTopVisible
 * mirrors each visibility change.
 */
package com.telnotix.module.home.fragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * OnScrollListener for the home XListView; controls the back-to-top button visibility.
 */
class HomeListScrollListener implements OnScrollListener {
    final HomeFragment fragment;

    HomeListScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                // Show the back-to-top button when parked at the bottom.
                fragment.listAtTop = false;
                // This end check runs before the start check. When both hold, for example when
                // every row fits on screen, the button ends up hidden.
                if (fragment.xlvHome.getLastVisiblePosition() == fragment.xlvHome.getCount() - 1) {
                    fragment.ivBackTop.setVisibility(View.VISIBLE);
                    fragment.backTopVisible = true;
                }
                // Back at the top - hide the back-to-top button.
                if (fragment.xlvHome.getFirstVisiblePosition() == 0) {
                    fragment.ivBackTop.setVisibility(View.GONE);
                    fragment.backTopVisible = false;
                }
                break;

            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // The user is currently touching the view.
                fragment.listAtTop = true;
                break;

            case OnScrollListener.SCROLL_STATE_FLING:
                fragment.listAtTop = false;
                break;
            default:
                break;
        }


    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Position tracking happens only while listAtTop is true, that is, during touch scrolling.
        if (fragment.listAtTop) {
            // Moving down shows the button. For example, scrollPosition 2 and firstVisibleItem 4
            // shows it and stores 4.
            if (firstVisibleItem > fragment.scrollPosition) {
                fragment.ivBackTop.setVisibility(View.VISIBLE);
                fragment.backTopVisible = true;
            } else if (firstVisibleItem >= fragment.scrollPosition) {
                return;
            }
            // Reached on a downward move or an upward one. Moving up, for example from 4 to 3,
            // only stores 3 and leaves visibility alone.
            fragment.scrollPosition = firstVisibleItem;
        }
    }
}
