/*
 * Callback the profile presenter uses to show a loaded user's details on the screen.
 */
package com.telnotix.module.shopkeeper.hamster.userinfo;

import com.telnotix.module.shopkeeper.hamster.base.ViewContract;
import com.telnotix.module.shopkeeper.hamster.model.USERINFO;

public interface UserInfoView extends ViewContract {

    void showUserInfo(USERINFO userinfo);

}
