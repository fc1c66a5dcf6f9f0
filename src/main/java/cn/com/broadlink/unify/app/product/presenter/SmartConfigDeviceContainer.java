/*
 * Holds the process-wide state of a smart config run. startConfig starts the SDK configuration,
 * and its callback stores the devices found and tells the one registered ProbeDeviceListener. A
 * listener registered after the callback fires misses that event. Results are read through
 * getDeviceList after onProbed, and stopConfig cancels the run and clears the list.
 */
package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.intfs.callback.IDevConfigListener;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.CategoryUtil;

import java.util.ArrayList;
import java.util.List;

public class SmartConfigDeviceContainer {

    private static volatile SmartConfigDeviceContainer mInstance;

    private ArrayList<BLDNADevice> mList = new ArrayList<>();

    private ProbeDeviceListener mProbeDeviceListener;

    private SmartConfigDeviceContainer() {}

    /**
     * Double-checked locking. mInstance is volatile so a thread reading it outside the lock sees a
     * fully built object.
     */
    public static SmartConfigDeviceContainer instance() {
        if (mInstance == null) {
            synchronized (SmartConfigDeviceContainer.class) {
                if (mInstance == null) {
                    mInstance = new SmartConfigDeviceContainer();
                }
            }
        }
        return mInstance;
    }

    public void startConfig(String ssid, String pwd, int timeout, boolean isTwoWay) {

        // isOldSDK is true for every category id except this one fixed value. The same test is
        // repeated in stopConfig so the start and cancel calls agree.
        boolean isOldSDK = !"feaf357655e93c98101e721475a55e04".equals(CategoryUtil.CATEGORY_ID);
        // Mode 2 is passed for two-way config and 99 otherwise.
        BLEndpointSDKHelper.smartConfig(ssid, pwd, isTwoWay ? 2 : 99, null, timeout, new IDevConfigListener() {
            @Override
            public void onConfigResult(List<BLDNADevice> deviceList) {

                // A null or empty result signals onFinish and leaves mList unchanged; a non-empty
                // one replaces mList's contents before onProbed.
                if (deviceList == null || deviceList.isEmpty()) {
                    if (mProbeDeviceListener != null) {
                        mProbeDeviceListener.onFinish();
                    }
                } else {
                    mList.clear();
                    mList.addAll(deviceList);
                    if (mProbeDeviceListener != null) {
                        mProbeDeviceListener.onProbed();
                    }
                }
            }

            @Override
            public void onConfigProgress(int i) {
                BLLogUtils.d("opensdk", "smartConfig_progess: " + i);
            }
        }, false, isOldSDK);

    }

    public void stopConfig() {

        boolean isOldSDK = !"feaf357655e93c98101e721475a55e04".equals(CategoryUtil.CATEGORY_ID);
        BLEndpointSDKHelper.smartConfigCanel(isOldSDK);
        mList.clear();
    }

    /**
     * Returns the live list rather than a copy, so later callbacks or stopConfig change what the
     * caller holds.
     */
    public ArrayList<BLDNADevice> getDeviceList() {
        return mList;
    }

    /**
     * Only one listener is kept; a new registration replaces the previous one.
     */
    public void registerProbeDeviceListener(ProbeDeviceListener probeDeviceListener) {
        mProbeDeviceListener = probeDeviceListener;
    }

    public void unregisterProbeDeviceListener() {
        mProbeDeviceListener = null;
    }

    public interface ProbeDeviceListener {

        void onProbed();

        void onFinish();
    }
}
