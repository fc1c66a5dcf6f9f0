/*
 * Drives AP-mode device configuration through the BroadLink SDK: it sends network credentials to
 * the device, lists nearby access points and scans for newly configured devices. Scanning starts
 * SDK probing and runs a ScanNewDeivceTimer on a java.util.Timer every second. The timer reference
 * doubles as the running flag, so start is ignored while a scan is active and stop does nothing
 * when none is. Stopping cancels the timer and stops probing, and the timer task can trigger that
 * stop itself through scanDeviceCancel.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.content.Context;

import cn.com.broadlink.base.BLConfigParam;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLGetAPListResult;
import cn.com.broadlink.sdk.result.controller.BLAPConfigResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.intfs.callback.IDevConfigListener;

import java.util.List;
import java.util.Timer;

public class ApConfigHelper{

    private ScanNewDeivceTimer mScanNewDeivceTimer;
    private Timer              mScanDeviceTimer;

    public BLAPConfigResult apConfig(Context context, String appKey, String securityKey, int timeout) {
        SDKProperties sdkProperties = new SDKProperties(context);
        BLConfigParam configParam = new BLConfigParam();
        // The local timeout is fixed here; the timeout argument is passed separately to the SDK
        // call.
        configParam.put("CONTROLLER_LOCAL_TIMEOUT", "4000");
        int apConfigProtocol = sdkProperties.apConfigProtocol();
        BLAPConfigResult blapConfigResult = BLLet.Controller.deviceAPConfig(appKey, securityKey, timeout, apConfigProtocol, null, configParam);
        return blapConfigResult;
    }

    public void startScanDevice(final String did, final List<String> dids, final int scanTimeout, final IDevConfigListener listener) {
        if (mScanDeviceTimer == null) {
            BLLet.Controller.startProbe();
            mScanNewDeivceTimer = new ScanNewDeivceTimer(dids, scanTimeout, new ScanNewDeivceTimer.ConfigParamProvider() {
                @Override
                public void scanDeviceCancel() {
                    BLLogUtils.d("opensdk", "startScanDevice——scanDeviceCancel");
                    // The scan task calls this when it gives up, and it reuses stopScanDevice so
                    // the timer and probing end together.
                    stopScanDevice();
                }

                @Override
                public String deviceAddress() {
                    return null;
                }

                @Override
                public String deviceDid() {
                    return did;
                }
            },  listener, true, true);
            mScanDeviceTimer = new Timer();
            mScanDeviceTimer.schedule(mScanNewDeivceTimer, 0, 1000);
        }
    }

    public void stopScanDevice() {
        if (mScanDeviceTimer != null) {
            BLLogUtils.d("opensdk", "ApConfigHelper+stopScanDevice_stopConfig");
            mScanDeviceTimer.cancel();
            mScanDeviceTimer = null;
            BLLet.Controller.stopProbe();
        }
    }

    public BLGetAPListResult apList() {
        return BLLet.Controller.deviceAPList(8000);
    }
}
