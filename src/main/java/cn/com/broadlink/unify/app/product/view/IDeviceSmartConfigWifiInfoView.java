package cn.com.broadlink.unify.app.product.view;

import android.content.Context;

import java.util.List;

import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Callbacks of the home Wi-Fi entry screen: the current SSID and its saved password, the saved
 * networks, and whether joining the chosen network worked.
 */
public interface IDeviceSmartConfigWifiInfoView extends IProgressDialogMvpView {

    void updateSSID(String ssid);

    void updatePwd(String password);

    void updateWifiList(List<BLWifiInfo> wifiList);

    void connectWiFiFail(String ssid);

    void connectWiFiCompleted(BLWifiInfo wifiInfo);

    Context getContext();
}
