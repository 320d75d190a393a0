/*
 * Toggles the found screen's header on every scroll change of a ScrollView_Main. Near the top, the
 * function icon row is hidden and the title shows an image. Further down, the icons show and the
 * title type is NONE.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ScrollView_Main;
import com.telnotix.module.goods.view.DisplayUtils;
import com.meltarix.android.fydj.R;

/**
 * Shows the function icons and hides the title image once scrolled past 110dp.
 */
class FoundScrollListener implements ScrollView_Main.ScrollChangeListener {
    final FoundFragment fragment;
    final View view;
    final TelnoTixTopView topView;

    FoundScrollListener(FoundFragment fragment, View view, TelnoTixTopView topView) {
        this.fragment = fragment;
        this.view = view;
        this.topView = topView;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The threshold is the pixel value DisplayUtils.dip2px returns for 110. Above it (y
        // smaller), for example at y = 0, the icon row is hidden. From that value down, the icons
        // are shown. The lookup by id runs on each scroll event.
        if (y < DisplayUtils.dip2px(fragment.activity, 110)) {
            view.findViewById(R.id.found_top_function_icon_ll).setVisibility(View.GONE);
            topView.setTitleType(TelnoTixTopView.TitleType.IMAGE);
        } else {
            view.findViewById(R.id.found_top_function_icon_ll).setVisibility(View.VISIBLE);
            topView.setTitleType(TelnoTixTopView.TitleType.NONE);
        }
    }
}
