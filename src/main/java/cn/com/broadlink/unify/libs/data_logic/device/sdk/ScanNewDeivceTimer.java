/*
 * Runs once per timer tick to find devices that have just been configured, pair them and report to
 * a listener. Each run reads the SDK's current device list and picks candidates either by a
 * scanned bluetooth MAC or through checkIsNewDevice. Candidates are accepted from the bluetooth
 * config cache, from stored ids for one device type, or by pairing through the SDK. Accepted
 * devices collect in deviceSuccessList across ticks. Progress and results are posted to the
 * Handler's thread, while scanning and pairing run on the timer's thread.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.os.Handler;
import android.text.TextUtils;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.result.controller.BLPairResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.constants.ConstantsKey;
import cn.com.broadlink.unify.libs.data_logic.device.intfs.callback.IDevConfigListener;
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlueToothScanUtil;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;

import com.google.gson.Gson;

import ble.ConfigResult;
import ble.ConfigResultCache;

@SuppressWarnings({"rawtypes", "unchecked"})
class ScanNewDeivceTimer extends TimerTask {

    // Counts completed ticks; run raises it first, so it is at least 1 when progress is reported
    // and is compared with mConfigTimeOut.
    private int mConfigTime = 0;
    // Snapshot of the SDK device list taken in the constructor.
    private volatile ArrayList<BLDNADevice> deviceCacheList = new ArrayList<>();

    private IDevConfigListener mDeviceConfigListener;

    public interface ConfigParamProvider {
        String deviceDid();
        String deviceAddress();
        void scanDeviceCancel();
    }

    private ConfigParamProvider configDeviceListener;
    // Devices accepted so far; it grows in pairSuccess and, without auto cancel, shrinks in
    // reportProgress.
    private volatile ArrayList<BLDNADevice> deviceSuccessList = new ArrayList<>();

    private List<String> configPids;

    // Number of ticks allowed before the timeout result is posted.
    private int mConfigTimeOut;

    private Handler mHandler;

    private boolean mAutoCancel;
    private boolean mOpenSdKFlag;
    private boolean mApMode;

    public ScanNewDeivceTimer(List<String> configPids, int configTimeOut, ConfigParamProvider configDeviceListener, IDevConfigListener listener, boolean autoCancel, boolean apMode) {
        this(configPids, configTimeOut, configDeviceListener, listener, autoCancel, false, apMode);
    }

    // new Handler() binds to the Looper of the calling thread, so this constructor must run on a
    // thread with a Looper, and every posted callback later runs there.
    public ScanNewDeivceTimer(List<String> configPids, int configTimeOut, ConfigParamProvider configDeviceListener, IDevConfigListener listener, boolean autoCancel, boolean openSdkFlag, boolean apMode) {
        this.configPids = configPids;
        this.mConfigTimeOut = configTimeOut;
        this.configDeviceListener = configDeviceListener;
        this.mDeviceConfigListener = listener;
        this.mAutoCancel = autoCancel;
        this.mOpenSdKFlag = openSdkFlag;
        this.mApMode = apMode;
        deviceCacheList.clear();
        deviceCacheList.addAll(DevSDKInitPacker.deviceList());
        mHandler = new Handler();
    }

    // A device already in deviceSuccessList is rejected at once, so no device is paired twice.
    // Otherwise its pid must pass judgeDevicePid, and then one of three checks must hold: the
    // SDK's new-config flag, a did equal to configDid, or a LAN address equal to configAddress.
    // Null configDid or configAddress skips that check.
    private boolean checkIsNewDevice(BLDNADevice device, String configDid, String configAddress) {
        for (BLDNADevice dnaDevice : deviceSuccessList) {
            if (dnaDevice.getDid().equals(device.getDid())) {
                BLLogUtils.d("opensdk", "deviceExist" + device.getDid());
                return false;
            }
        }
        if (judgeDevicePid(device, configPids)) {
            if (device.isNewconfig()) {
                BLLogUtils.d("opensdk", device.isNewconfig() + "isNewconfig");
                return true;
            }
            if (configDid != null && configDid.equals(device.getDid())) {
                BLLogUtils.d("opensdk", "configDid--" + configDid + "success");
                return true;
            }
            if (configAddress != null && isSameAddress(configAddress, device)) {
                return true;
            }
    }

    return false;
    }

    private boolean inCacheDeviceList(BLDNADevice device) {
        for (BLDNADevice dnaDevice : deviceCacheList) {
            if (device.getDid().equals(dnaDevice.getDid())) {
                BLLogUtils.e("xxxxxxxxxxxx", device.getDid());
                return true;
            }
        }
        return false;
    }

    private boolean inSuccessList(BLDNADevice device) {
        for (BLDNADevice dnaDevice : deviceSuccessList) {
            if (dnaDevice.getDid().equals(device.getDid())) {
                return true;
            }
        }
        return false;
    }

    private boolean isSameAddress(String address, BLDNADevice device) {
        String devicelanaddr = device.getLanaddr();
        BLLogUtils.i("dev config progress", "devicelanaddr:" + devicelanaddr);
        if (devicelanaddr != null && devicelanaddr.contains("@80")) {
            devicelanaddr = devicelanaddr.substring(0, devicelanaddr.indexOf("@80"));
        }
        return address.equals(devicelanaddr);
    }

    @Override
    public void run() {
        // Counted before any work, so the first tick reports progress for 1 tick.
        mConfigTime += 1;
        final List<BLDNADevice> deviceList = DevSDKInitPacker.deviceList();
        BLLogUtils.d("opensdk", "localDeviceList:" + new Gson().toJson(deviceList));
        ArrayList<BLDNADevice> prePariDeviceList = new ArrayList<>();
        // With a scanned bluetooth device set, only a not yet paired case-insensitive MAC match
        // qualifies. The pid and new-config checks in checkIsNewDevice are bypassed.
        if (BlueToothScanUtil.Scan_BluetoothDevice != null) {
            for (BLDNADevice deviceDevice : deviceList) {
                if (BlueToothScanUtil.Scan_BluetoothDevice.getAddress().equalsIgnoreCase(deviceDevice.getMac())
                        && !inSuccessList(deviceDevice)) {
                    prePariDeviceList.add(deviceDevice);
                }
            }
        } else {
            for (BLDNADevice deviceDevice : deviceList) {
                if (checkIsNewDevice(deviceDevice,
                        configDeviceListener != null ? configDeviceListener.deviceDid() : null,
                        configDeviceListener != null ? configDeviceListener.deviceAddress() : null)) {
                    BLLogUtils.d("opensdk", "prePariDeviceSuccess:" + new Gson().toJson(deviceDevice));
                    prePariDeviceList.add(deviceDevice);
                }
            }
        }
        BLLogUtils.d("opensdk", "prePariDeviceList:" + new Gson().toJson(prePariDeviceList));

        if (!prePariDeviceList.isEmpty()) {
            BLLogUtils.d("opensdk", "mConfigTimeOut————" + mConfigTimeOut + "————mConfigTime————" + mConfigTime);

            // Copy of the shared config cache, so the loop below reads a fixed list even though
            // the cache is cleared on a match.
            final ArrayList<ConfigResult> bleStash = new ArrayList<>(ConfigResultCache.results);
            BLLogUtils.d("opensdk", "bleStash:" + new Gson().toJson(bleStash));

            ForBle:
            for (BLDNADevice bldnaDevice : prePariDeviceList) {
                BLLogUtils.d("opensdk", "prePariDeviceList_device:mac---" + bldnaDevice.getMac() + "pid---" + bldnaDevice.getPid() + "did---" + bldnaDevice.getDid() + "type---" + bldnaDevice.getType());
                // By Java precedence the heat pump and air conditioner types are checked only
                // outside AP mode, while the other three type checks apply in both modes.
                if(!mApMode && (EndpointUtils.isHeatPump(bldnaDevice.getType()) || EndpointUtils.isAirConditioner(bldnaDevice.getType())) ||
                        EndpointUtils.isMultipleConnections(bldnaDevice.getType()) || EndpointUtils.isPurelyMobileAirConditioner(bldnaDevice.getType()) ||
                        EndpointUtils.isPurelyDehumidifier(bldnaDevice.getType())){
                    boolean flag = false;
                    for (ConfigResult res : bleStash) {
                        // 与蓝牙配网缓存中的mac匹配，无论是不是新设备都视为配网成功
                        if (res.mac != null && bldnaDevice.getMac().equalsIgnoreCase(res.mac)) {
                            BLLogUtils.d("opensdk", "蓝牙配网成功" + bldnaDevice.getMac());
                            // 直接返回配网成功
                            pairSuccess(bldnaDevice, 1, "0000000000000000000000" + res.passcode);
                            flag = true;
                        }
                        // After the first MAC match the shared cache and the copy are cleared and
                        // the whole candidate loop ends, so later candidates wait for the next
                        // tick.
                        if(flag) {
                            ConfigResultCache.results.clear();
                            bleStash.clear();
                            break ForBle;
                        }
                    }
                }
                // If ids are stored for this type, it is accepted with them and the SDK pairing
                // below is skipped.
                if(bldnaDevice.getType() == 20010 && ConstantsKey.pairIdDeviceId20010 != null && ConstantsKey.pairKeyDeviceType20010 != null){
                    pairSuccess(bldnaDevice, ConstantsKey.pairIdDeviceId20010, ConstantsKey.pairKeyDeviceType20010);
                    continue;
                }

                BLPairResult result = pairDevice(bldnaDevice);
                BLLogUtils.d("opensdk", bldnaDevice.getDid() + "pair device result:" + (result == null ? null : result.getStatus()));
                // A successful pair with an empty key is not recorded, so the device comes back as
                // a candidate on the next tick.
                if (result != null && result.succeed()) {
                    if (!TextUtils.isEmpty(result.getKey())) {
                        pairSuccess(bldnaDevice, result.getId(), result.getKey());
                    }
                }
            }
        }
        BLLogUtils.d("opensdk", "mConfigTime--" + mConfigTime);
        // Reporting is posted, so it reads deviceSuccessList on the Handler thread after this run
        // has added to it.
        mHandler.post(() -> reportProgress(deviceList));
        // Once the tick count reaches the timeout, a null result is posted on this tick and on
        // every later tick while the task keeps running.
        if (mConfigTimeOut <= mConfigTime) {
            BLLogUtils.d("opensdk", "config TimeOut mStopConfig" + mConfigTime);
            mHandler.post(() -> mDeviceConfigListener.onConfigResult(null));
        }
    }

    // Percent is ticks over timeout, so 3 of 60 ticks gives 5. With auto cancel, the first
    // non-empty success list is reported and the provider is asked to cancel scanning. Without it,
    // accepted devices whose did is missing from this tick's device list are dropped. The list
    // that remains is reported on each tick while it is not empty.
    private void reportProgress(List deviceList) {
        // The float division keeps fractions; with a timeout of 0 the quotient is infinite and the
        // int cast gives Integer.MAX_VALUE.
        int percent = (int) (100 * ((float) mConfigTime / mConfigTimeOut));
        BLLogUtils.d("opensdk", "onConfigProgress:" + percent + "% mConfigTime" + mConfigTime + " mConfigTimeOut" + mConfigTimeOut);
        if (mDeviceConfigListener != null) {
            mDeviceConfigListener.onConfigProgress(percent);
            if (mAutoCancel) {
                if (!deviceSuccessList.isEmpty()) {
                    BLLogUtils.d("opensdk", "onConfigResult -> mAutoCancel=true, deviceSuccessList size = " + deviceSuccessList.size());
                    mDeviceConfigListener.onConfigResult(deviceSuccessList);
                    if (configDeviceListener != null) {
                        BLLogUtils.d("opensdk", "onConfigProgress(100)+scanDeviceCancel11111");
                        configDeviceListener.scanDeviceCancel();
                    }
                }
            } else {
                List<BLDNADevice> diffList = new ArrayList<>();
                for (BLDNADevice bldnaDevice : deviceSuccessList) {
                    boolean diff = true;
                    for (Object scanDevice : deviceList) {
                        if (((BLDNADevice) scanDevice).getDid().equals(bldnaDevice.getDid())) {
                            diff = false;
                            break;
                        }
                    }
                    if (diff) {
                        diffList.add(bldnaDevice);
                    }
                }
                deviceSuccessList.removeAll(diffList);
                BLLogUtils.d("opensdk", "onConfigResult -> mAutoCancel=false, deviceSucessList size = " + deviceSuccessList.size());
                if (!deviceSuccessList.isEmpty()) {
                    mDeviceConfigListener.onConfigResult(deviceSuccessList);
                }
            }
        }
    }

    private boolean judgeDevicePid(BLDNADevice device, List<String> configPids) {
        // A null pid list accepts every pid.
        return configPids == null || configPids.contains(device.getPid());
    }

    // Tries up to three pairings and returns the first result that succeeds, or null if none does.
    private BLPairResult pairDevice(BLDNADevice device) {
        for (int i = 0; i < 3; i++) {
            BLPairResult result = BLLet.Controller.pair(device);
            if (result != null) {
                if (result.succeed()) {
                    return result;
                }
            }
        }

        return null;
    }

    // Sets the id and, unless the MAC marks a shared device, the key, then registers the device in
    // the success list, in the SDK controller and in BLEndpointSDKHelper.
    private void pairSuccess(BLDNADevice device, int id, String key) {
        device.setId(id);
        BLLogUtils.d("opensdk", "pairSuccess__id__"+id);
        if (!EndpointUtils.isShareDevice(device.getMac())){
            device.setKey(key);
        }
        deviceSuccessList.add(device);
        BLLet.Controller.addDevice(device);
        BLEndpointSDKHelper.addDnaDevice(device);
    }

}
