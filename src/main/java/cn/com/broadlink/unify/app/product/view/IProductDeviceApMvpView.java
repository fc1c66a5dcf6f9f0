package cn.com.broadlink.unify.app.product.view;

import android.content.Context;
import android.net.wifi.ScanResult;

import java.util.List;

import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Callbacks of the device hotspot search: the hotspots found, a scan that could not start, and
 * whether the phone joined the chosen hotspot.
 */
public interface IProductDeviceApMvpView extends IProgressDialogMvpView {

    void onDeviceAPScanResult(List<ScanResult> scanResults);

    void onStartScanWifiError();

    void onDeviceAPConnectResult(boolean connected);

    void showProgressBar();

    void hideProgressBar();

    Context getContext();
}
