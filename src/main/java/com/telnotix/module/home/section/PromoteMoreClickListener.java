/*
 * When the section's more button is tapped, opens the other-goods list with type "promotion",
 * using the same slide-in animation as the banner links.
 */
package com.telnotix.module.home.section;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.goods.OtherGoodsListActivity;
import com.meltarix.android.fydj.R;

class PromoteMoreClickListener implements View.OnClickListener {
    final PromoteGoodsSection section;

    PromoteMoreClickListener(PromoteGoodsSection section) {
        this.section = section;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(section.activity, OtherGoodsListActivity.class);
        intent.putExtra("type", "promotion");
        section.activity.startActivity(intent);
        section.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
