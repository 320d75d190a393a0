/*
 * Handles the add-to-cart button on a home goods item. Without a logged-in user, it opens the
 * login screen with a slide animation and shows a centered toast. With a user, it adds the
 * GroupBuyGoods stored in the view's tag to the cart.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.telnotix.base.model.GroupBuyGoods;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.sign.LoginActivity;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * Adds the tagged goods to the cart, or asks for login first.
 */
class HomeGoodsCartClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeGoodsCartClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        // Login is judged only by the uid saved in the userInfo preferences. An empty or absent
        // uid takes the login path.
        if (TextUtils.isEmpty(SpUtils.getString(fragment.activity, "userInfo", "uid"))) {
            Intent intent = new Intent(fragment.activity, LoginActivity.class);
            fragment.startActivity(intent);
            fragment.activity.overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
            String toast_msg = fragment.resources.getString(R.string.no_login);
            MessageToast t = new MessageToast(fragment.activity, toast_msg);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
        } else {
            // The clicked view's tag must hold a GroupBuyGoods, or the cast throws
            // ClassCastException.
            GroupBuyGoods data = (GroupBuyGoods) arg0.getTag();
            // The goods id is turned into a String by concatenation. It goes with a new empty
            // list, the literal 1, and the item's object id and rec type.
            fragment.cartManager.addToCart("" + data.getGoodsId(), new ArrayList<>(), 1, data.getObjectId(), data.getRecType());
        }
    }
}
