/*
 * Action the profile screen asks of its presenter: load one user's information by id.
 */
package com.telnotix.module.shopkeeper.hamster.userinfo;

import com.telnotix.module.shopkeeper.hamster.base.PresenterContract;

public interface UserInfoPresenterApi extends PresenterContract {

    /**
     * 加载用户信息
     */
    void loadUserInfo(String userId);
}
