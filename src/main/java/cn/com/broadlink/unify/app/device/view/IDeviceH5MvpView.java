/*
 * The screen hands back its own progress dialog through downLoadResProgressDialog, so the caller
 * can use that dialog for the UI download. The page URL, the title bar info and the firmware
 * result each arrive through a separate callback.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLFwVersionInfo;
import cn.com.broadlink.unify.libs.h5_bridge.data.NativeTitleInfo;

/**
 * Callbacks of the device control page: the product page to load, its title bar, the UI download and the firmware check.
 */
public interface IDeviceH5MvpView extends IBaseMvpView {

    BLProgressDialog downLoadResProgressDialog();

    void downLoadUIResFailed();

    void loadH5(String url);

    void navBar(NativeTitleInfo barInfo);

    void onCheckFwVersionResult(boolean isSuccess, BLFirmwareVersionResult result, BLFwVersionInfo versionInfo);
}
