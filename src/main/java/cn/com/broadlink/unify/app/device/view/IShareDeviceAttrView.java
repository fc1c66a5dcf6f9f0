/*
 * Extends the progress-dialog view. Leaving the share reports a raw BaseResult that the screen
 * must check itself, and the sharer's details arrive as the account library's UserInfo once
 * loaded.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Callbacks of the shared device property screen: the sharer, and the outcome of leaving the share.
 */
public interface IShareDeviceAttrView extends IProgressDialogMvpView {

    void onDeleteEndpointResult(BaseResult result);

    void loadUserInfoComplete(BLGetUserInfoResult.UserInfo userInfo);
}
