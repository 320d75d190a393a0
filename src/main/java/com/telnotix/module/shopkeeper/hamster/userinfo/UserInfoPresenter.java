/*
 * Presenter that checks the user id, asks the model for the profile and passes a successful
 * user-info response to the view's showUserInfo. An empty id is reported with a message that
 * includes the id, and failed or unrelated responses are ignored.
 */
package com.telnotix.module.shopkeeper.hamster.userinfo;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.module.shopkeeper.hamster.base.BasePresenter;
import com.telnotix.module.shopkeeper.hamster.model.USERINFO;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;

public class UserInfoPresenter extends BasePresenter<UserInfoView> implements UserInfoPresenterApi {
    /**
     * Assigned only in initModel, which also registers this presenter as the listener, so
     * initModel must run before loadUserInfo.
     */
    private UserInfoModel model;

    public UserInfoPresenter(Context context, UserInfoView userInfoView) {
        super(context, userInfoView);
    }

    /**
     * 加载用户信息
     */
    @Override
    public void loadUserInfo(String userId) {
        if (TextUtils.isEmpty(userId)) {
            view.showMessage("没有 user_id=" + userId + " 用户的相关信息");
        } else {
            model.requestUserInfo(userId);
        }
    }

    public void showUserInfo(USERINFO userInfo) {
        view.showUserInfo(userInfo);
    }

    @Override
    public void release() {
        model.onDetach();
    }

    @Override
    public void initModel(Context context) {
        model = new UserInfoModelImpl(context);
        model.addListener(this);
    }

    @Override
    public void onResponse(String urlPath, String json, ApiResult baseResult) {
        if (urlPath.equals("admin/user/info")) {
            if (baseResult.getSucceed() == 1) {
                // Reads the profile that the model stored just before it notified this presenter.
                showUserInfo(model.getUserInfo());
            }
        }
    }
}
