/*
 * Callbacks for a device info screen: the software version with a memory value, the hardware
 * version, the service IP with its netmask, and the result of an update check, which is failed,
 * already latest with a time value, or upgradable with version data.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataDeviceSubmodule;

public interface IDeviceInfoMvpView extends IBaseMvpView {

    void returnSoftWareVersion(String memory, String c);

    void deviceHardwareVersion(String s);

    void deviceServiceIp(String serviceIp, String netmask);

    void softwareVersionFailed();

    void softwareVersionLatest(long time);

    void softwareVersionUpgrade(DataDeviceSubmodule.Event.Payload.Version device_info_info);
}
