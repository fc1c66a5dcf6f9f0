/*
 * View contract that a device-add presenter drives while finding and adding a device. It carries
 * callbacks for the Smart Config list, the Wi-Fi SSID check, Bluetooth, progress, and add success
 * or failure.
 */
package cn.com.broadlink.unify.app.product.view;

import android.content.Context;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import java.util.ArrayList;

public interface IFindDeviceAddView extends IBaseMvpView {
    /**
     * Hands the found devices, the product list and the configuration timeout to the view.
     */
    void smartConfigList(ArrayList<BLDNADevice> list, ArrayList<ProductInfo> productInfoList, int timeout);

    void checkWifiSSidResult(boolean deviceCode);
    Context getContext();
    void startBLEScan();
    void addFail(String message);
    void addSuccess(BLDNADevice mainDevice,ProductInfo productInfo);
    void updateProgress(int time);
    void productInfoNotRelease();
    void openBluetooth();
}
