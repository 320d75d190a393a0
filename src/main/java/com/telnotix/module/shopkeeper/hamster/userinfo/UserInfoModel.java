/*
 * Data-layer contract for the profile screen: request a user's profile by id, and read back the
 * last loaded profile.
 */
package com.telnotix.module.shopkeeper.hamster.userinfo;

import com.telnotix.module.shopkeeper.hamster.base.BaseModel;
import com.telnotix.module.shopkeeper.hamster.model.USERINFO;

public interface UserInfoModel extends BaseModel {

    /**
     * 获取用户资料
     */
    USERINFO getUserInfo();

    /**
     * 请求用户资料
     */
    void requestUserInfo(String userId);
}
