/*
 * Polls the shared ProbeDeviceContainer once a second for probed devices and steers the view by
 * the result. Each tick merges the Wi-Fi, sub-device and fastcon lists. A non-empty merge stops
 * smart config and hands the list to the view. Five empty ticks send the view to smart or AP
 * configuration, as AppFunctionConfigs decides. Either outcome disposes the observer, which ends
 * the interval, and the view is touched only while attached.
 */
package cn.com.broadlink.unify.app.product.presenter;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.com.broadlink.unify.app.main.common.ProbeDeviceContainer;
import cn.com.broadlink.unify.app.product.constants.ConstantsProduct;
import cn.com.broadlink.unify.app.product.view.IFindDeviceView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.CategoryUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FindDevicePresenter extends IBasePresenter<IFindDeviceView> {

    public void findDevice() {
        final ProbeDeviceContainer deviceContainer = ProbeDeviceContainer.instance();
        // The initial delay and the period are both one second, so the first check runs one second
        // after the call. Ticks are observed on the main thread, where the view calls are made.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Long>() {
                    public final int TIME_OUT = 5;
                    // Counts empty ticks. The counter belongs to this observer instance, so each
                    // findDevice call starts its own count at zero.
                    public int i = 0;

                    @Override
                    public void onNext(Long aLong) {
                        ArrayList list = new ArrayList<>();
                        list.addAll(deviceContainer.getWifiDeviceList());
                        list.addAll(deviceContainer.getSubDeviceList());
                        list.addAll(deviceContainer.getFastconDeviceList());
                        if (!list.isEmpty()) {
                            // The argument is true unless the current category equals
                            // HP_Categoryid.
                            BLEndpointSDKHelper.smartConfigCanel(!ConstantsProduct.HP_Categoryid.equals(CategoryUtil.CATEGORY_ID));
                            if (isViewAttached()) {
                                getMvpView().toSelectDevice(list);
                            }
                            dispose();
                            return;
                        }

                        // With TIME_OUT at 5 and a one-second period, the fallback fires on the
                        // fifth empty tick, about five seconds after findDevice.
                        i++;
                        if (i == TIME_OUT) {
                            if (isViewAttached()) {
                                if (AppFunctionConfigs.deviceAdd.isSmartPriority()) {
                                    getMvpView().toSmartConfig();
                                } else {
                                    getMvpView().toAPConfig();
                                }
                            }
                            dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        /* NO-OP */
                    }

                    @Override
                    public void onComplete() {
                        /* NO-OP */
                    }
                });
    }

    private boolean is24G() {
        WifiManager mWifiManager = (WifiManager) getMvpView().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        int freq = wifiInfo.getFrequency();
        // getFrequency reports MHz, and both bounds are exclusive. For example, 2437 returns true
        // here while 5180 returns false.
        return freq > 2400 && freq < 2500;
    }

    private boolean is5G() {
        WifiManager mWifiManager = (WifiManager) getMvpView().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        int freq = wifiInfo.getFrequency();
        return freq > 4900 && freq < 5900;
    }
}
