/*
 * Callbacks for a module upgrade screen: the module list to show, then whether the upgrade is in
 * progress, has failed or has succeeded.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.unify.app.device.data.DeviceModule;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

import java.util.List;

public interface IDeviceSoftwareUpgradeMvpView extends IBaseMvpView {

    void onDataChanged(List<DeviceModule> lv2_data);

    void onUpgradeIng();

    void onUpgradeFailed();

    void onUpgradeSuccessful();
}
