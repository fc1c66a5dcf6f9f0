/*
 * Gives the check and the update each a start callback and a result callback, plus an int progress
 * value and an offline signal. Both result callbacks carry a success flag and version info.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionResult;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLFwVersionInfo;

/**
 * Callbacks of the Wi-Fi firmware update screen: the check, the update and its progress, and an offline device.
 */
public interface IDeviceFirmvareView extends IBaseMvpView {

    void onStartCheckFwVersion();

    /**
     * Delivers the device's current version and the available version info together, with a flag
     * for whether the check worked.
     */
    void onCheckFwVersionResult(boolean result, BLFirmwareVersionResult curtVersion, BLFwVersionInfo versionInfo);

    void onStartUpdateFw();

    void onStartUpdateFwProgress(int progress);

    void oUpdateFwResult(boolean result, BLFwVersionInfo versionInfo);

    void onDeviceOffline();
}
