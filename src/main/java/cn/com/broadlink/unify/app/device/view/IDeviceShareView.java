/*
 * Splits the load of shared-with users into three calls: one for failure, one for an empty result
 * and one for a list of UserInfo. A removal reports only the removed user's id.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

import java.util.List;

/**
 * Callbacks of the device share screen: the users it is shared with, and a removed user.
 */
public interface IDeviceShareView extends IBaseMvpView {

    void loadUserInfoFail();

    void loadUserInfoSuccess(List<BLGetUserInfoResult.UserInfo> userInfoList);

    void removeUserSuccess(String userId);

    void userInfoEmpty();
}
