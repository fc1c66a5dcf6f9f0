/*
 * Extends the progress-dialog view. The sharer arrives as the account library's UserInfo, and a
 * successful accept is signalled with no payload.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Callbacks of the shared-device accept screen: the sharer and the accepted share.
 */
public interface IDeviceShareInfoView extends IProgressDialogMvpView {

    void onGetUserInfoSuccess(BLGetUserInfoResult.UserInfo userInfo);

    void addDeviceSuccess();
}
