/*
 * Builds the list of devices found during Smart Config and shows it in the view. dealData merges
 * unlocked local SDK devices into the found list, pairs each device with the first product whose
 * pid matches, and can list unmatched devices under a title. initData shows a first list and
 * starts configuration, and its listener callbacks rebuild the list on each probe. registerProbe
 * instead rebuilds it every five seconds from a Timer. cancelSmartConfig and unregisterProbe undo
 * these two.
 */
package cn.com.broadlink.unify.app.product.presenter;

import android.app.Activity;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.app.product.view.ISmartConfigDeviceListView;
import cn.com.broadlink.unify.app.product.view.adapter.SmartConfigDeviceListAdapter;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SmartConfigDeviceListPresenter extends IBasePresenter<ISmartConfigDeviceListView> {
    /**
     * Non-null only between registerProbe and unregisterProbe, and used as the guard that stops
     * registerProbe from starting a second timer.
     */
    private Timer     mTimer;
    private TimerTask mTimerTask;

    /**
     * On null or empty input it returns before touching the view, so the list on screen stays as
     * it was. Local devices are appended to deviceList itself, so the caller's list grows.
     */
    private void dealData(List<BLDNADevice> deviceList, List<ProductInfo> productInfoList) {
        BLLogUtils.d("opensdk","dealData:"+ JSON.toJSONString(deviceList));
        if (deviceList == null || deviceList.isEmpty()) {
            return;
        }

        ArrayList<SmartConfigDeviceListAdapter.Item> itemList = new ArrayList<>();
        ArrayList<BLDNADevice>                       noSupportDevice = new ArrayList<>();

        for (BLDNADevice localDevice : BLEndpointSDKHelper.localDeviceList()) {
            // SDK动态锁
            if (localDevice.isLock()) {
                continue;
            }

            // Matching is by did, so a local device already in the found list is not added and
            // shown a second time.
            boolean containsInSmartConfig = false;
            for (BLDNADevice smartDevice : deviceList) {
                if (localDevice.getDid().equals(smartDevice.getDid())) {
                    containsInSmartConfig = true;
                    break;
                }
            }
            if (!containsInSmartConfig) {
                BLLogUtils.d("opensdk",localDevice.getDid()+", SmartConfig已配对设备:"+ localDevice.toJSONString());
                deviceList.add(localDevice);
            }
        }

        for (BLDNADevice device : deviceList) {
            boolean contains = false;
            // Only the first product with an equal pid is used: two products sharing a pid give
            // one item holding the first. A device with no match goes to noSupportDevice.
            for (ProductInfo product : productInfoList) {
                if (!product.getPid().equals(device.getPid())) {
                    continue;
                }
                contains = true;
                SmartConfigDeviceListAdapter.Item item = new SmartConfigDeviceListAdapter.Item();
                item.setDevice(device);
                item.setProduct(product);
                itemList.add(item);
                break;
            }
            if (!contains) {
                noSupportDevice.add(device);
            }
        }

        /**
         * 搜索到不能添加的设备
         */
        if (AppFunctionConfigs.deviceAdd.isShowAllFoundDevice() && !noSupportDevice.isEmpty()) {
            // Unsupported devices are shown only when the app config asks for all found devices.
            // They follow a single title item and carry no product.
            SmartConfigDeviceListAdapter.Item title = new SmartConfigDeviceListAdapter.Item();
            title.setTitle(BLMultiResourceFactory.text(R.string.common_roomset_device_cant_add));
            itemList.add(title);
            for (BLDNADevice noSupport : noSupportDevice) {
                SmartConfigDeviceListAdapter.Item item = new SmartConfigDeviceListAdapter.Item();
                item.setDevice(noSupport);
                itemList.add(item);
            }
        }

        // Timer and listener callbacks can still arrive after the view detaches, and the update is
        // dropped then.
        if (isViewAttached()) {
            getMvpView().updateList(itemList);
        }
    }

    public void initData(List<BLDNADevice> deviceList, final List<ProductInfo> productInfoList, BLWifiInfo wifiInfo, int timeout) {
        dealData(deviceList, productInfoList);
        SmartConfigDeviceContainer.instance().startConfig(wifiInfo.getSsid(), wifiInfo.getPassword(), timeout, false);
        SmartConfigDeviceContainer.instance().registerProbeDeviceListener(new SmartConfigDeviceContainer.ProbeDeviceListener() {
            @Override
            public void onProbed() {
                if(isViewAttached()){
                    // Each probe rebuilds the whole list from the container's current device list
                    // rather than appending to the shown one.
                    dealData(SmartConfigDeviceContainer.instance().getDeviceList(), productInfoList);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getMvpView().configFinish();
                }
            }
        });
    }

    public void cancelSmartConfig() {
        // Removes the listener and then stops configuration, so initData must run again to restart
        // both.
        SmartConfigDeviceContainer.instance().unregisterProbeDeviceListener();
        SmartConfigDeviceContainer.instance().stopConfig();
    }

    public void registerProbe(final Activity activity,final List<ProductInfo> productInfoList) {
        // Calls while a timer exists are ignored, so the SDK probe is started once per register
        // and unregister cycle.
        if (mTimer == null) {
            BLLet.Controller.startProbe();
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // A TimerTask runs on the Timer's background thread, so the rebuild and the
                    // view update are posted to the activity's UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dealData(SmartConfigDeviceContainer.instance().getDeviceList(), productInfoList);
                        }
                    });
                }
            };
            // Runs first at once, then every 5000 ms until unregisterProbe.
            mTimer.schedule(mTimerTask, 0, 5000);
        }
    }

    public void unregisterProbe() {
        if (mTimer != null) {
            // Both fields are nulled so a later registerProbe builds a fresh timer, since a
            // cancelled Timer cannot be scheduled again.
            mTimer.cancel();
            mTimer = null;
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }
}
