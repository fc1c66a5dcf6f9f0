/*
 * Drives three ways of putting a new device onto the user's Wi-Fi for the add-device screen: a
 * soft-AP hand-off (ConfigApTask, then startScanApDevice), smart config through
 * SmartConfigDeviceContainer, and a BLE hand-off over GATT through AuxBleHelper followed by
 * startBLEScanDevice. Each path ends by finding the device on the LAN, getting its ProductInfo
 * from cache or cloud, and reporting progress, success or a failure code string to the
 * IFindDeviceAddView. All paths share mUploadInfo, a trace record whose steps each carry a code
 * and the time since the previous step, and insertUpload sends it as a data-trace item. setAuxBle
 * must be called before any BLE method, and detachView stops BLE work and pending network-wait
 * retries.
 */
package cn.com.broadlink.unify.app.product.presenter;

import com.google.gson.Gson;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.com.broadlink.base.BLBaseHttpAccessor;
import cn.com.broadlink.base.bean.BLDataTraceBean;
import cn.com.broadlink.base.fastjson.BLJSON;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.result.controller.BLAPConfigResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.tools.BLWifiManager;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;
import cn.com.broadlink.unify.app.product.model.BLApConfigUploadInfo;
import cn.com.broadlink.unify.app.product.model.WifiInfoModel;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.app.product.view.IFindDeviceAddView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.device.intfs.callback.IDevConfigListener;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.ApConfigHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEConfigHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.DevSDKInitPacker;
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlueToothScanUtil;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.product.cache.ProductDataCacheProvider;
import cn.com.broadlink.unify.libs.data_logic.product.service.IProductService;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.GetProductListResult;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductDetail;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductList;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfoResult;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils;
import cn.com.broadlink.unify.libs.permission.BlCheckPermissionUtil;
import cn.com.broadlink.unify.util.BlConnectWifiUtils;
import cn.com.broadlink.unify.util.NetworkUtils;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;



import ble.AuxBleCallback;
import ble.AuxBleHelper;
import ble.CRC;
import ble.ConfigResult;
import ble.ConfigResultCache;

public class FindDeviceAddProductPresenter extends IBasePresenter<IFindDeviceAddView> {

    /**
     * Static so the static LeScanCallback can log with it too.
     */
    public static final  String             TAG             = "opensdk";

    /**
     * Security type constants compared only by ConfigApTask.getSecurityName to pick a display
     * name; any other value maps to "NONE".
     */
    private final int NONE = 0;
    private final int WEP = 1;
    private final int WPA = 2;
    private final int WPA2 = 3;
    private final int WPA_WPA2 = 4;
    /**
     * Credentials kept by startBleConfig; onNotifyChange packs them into the BLE packet and
     * startBLEScanDevice reads their lengths for the trace, so they must be set before those
     * callbacks run.
     */
    private BLWifiInfo                      mBLWifiInfo;
    /**
     * Set once smart config has produced a result, finished or been cancelled; onProbed returns
     * early while it is true, so only the first non-empty probe batch is handled.
     */
    private boolean                         mIsSmartConfigFinsih;
    /**
     * Latches after the first onConfigResult of an AP LAN scan so repeated results are ignored;
     * stopScanApDevice, which startScanApDevice calls first, clears it.
     */
    private boolean                         mIsApScanFinish;
    /**
     * Trace record shared by all three paths; each start point replaces it, and each step appends
     * a StepsBean whose cost is the time since the record's timestamp, after which the timestamp
     * usually moves to now.
     */
    private BLApConfigUploadInfo            mUploadInfo;
    /**
     * Wall-clock start of the current attempt, used by insertUpload for the total cost.
     */
    private long                            mStartApConfigTimestamp;
    /**
     * mSmartTimeOut and mStartSmartTime let loadProduct tell the view how many seconds of the
     * smart-config window remain.
     */
    private int                             mSmartTimeOut;
    private long                            mStartSmartTime;
    private ApConfigHelper                  mApConfigHelper = new ApConfigHelper();
    /**
     * Device id produced by the AP hand-off in ConfigApTask and used by startScanApDevice to find
     * that device; it keeps the value from the last successful hand-off.
     */
    private String              mApConfigDid;
    private BLEConfigHelper mBLEConfigHelper=new BLEConfigHelper();
    /**
     * Guards startBLEScanDevice against overlapping LAN scans; released inside its result
     * callback.
     */
    private boolean isBLEScanning=false;
    private Timer mCheckSSidTimer;
    private TimerTask mCheckSSidTimerTask;
    /**
     * volatile because ConfigApTask resets it on the AsyncTask worker thread while cancelApConfig
     * sets it and UI-thread code reads it; true suppresses the failure and progress reports of an
     * AP attempt.
     */
    private volatile boolean                mShouldStopConfig = false;
    /**
     * Main-looper handler created lazily by waitForNetworkAvailable; detachView clears everything
     * queued on it.
     */
    private Handler handler;
    private AuxBleHelper        mAuxBle;
    /**
     * mBleConnected follows the latest GATT state report and mBlePrepared is set by onPrepared;
     * notifications are enabled only when both hold at onPrepared time, and stopBleConfig
     * disconnects only when both are true.
     */
    private boolean             mBleConnected;
    private boolean             mBlePrepared;
    /**
     * Timer and task that report addFail("ble") after BLE_CONFIG_TIME_OUT; always replaced
     * together by startBleTimeoutTimer and cleared together by cancelBleTimeoutTimer.
     */
    private Timer               mBleTimeoutTimer;
    private TimerTask           mBleTimeoutTask;
    /**
     * Device targeted by the BLE path; onReconnect reconnects to it and startBLEScanDevice derives
     * the did from its address, so it must be set before a BLE LAN scan starts.
     */
    private BluetoothDevice     mBluetoothDevice;
    /**
     * Set by stopSmartConfig; loadProduct then returns before handing devices to the view or
     * writing its trace step.
     */
    private boolean                         isStopSmartConfig=false;
    /**
     * In seconds; startBleTimeoutTimer multiplies by 1000L, so the task fires after 120000 ms.
     */
    private static final int BLE_CONFIG_TIME_OUT = 120;

    private BLWifiManager mBLWifiManager;

    /**
     * Created on the first scan and dropped by stopBleConfig, which also treats a non-null value
     * as the sign that a radio scan was started.
     */
    private    LeScanCallback leScanCallBack;
    public FindDeviceAddProductPresenter() {

    }

    /**
     * Both the Timer and its task are cancelled and nulled, because a cancelled java.util.Timer
     * cannot schedule again and startBleTimeoutTimer must build fresh ones.
     */
    private void cancelBleTimeoutTimer() {
        if(mBleTimeoutTimer != null){
            mBleTimeoutTimer.cancel();
            mBleTimeoutTimer=null;
        }
        if(mBleTimeoutTask != null){
            mBleTimeoutTask.cancel();
            mBleTimeoutTask=null;
        }
    }

    /**
     * Stores the device and arms the BLE deadline before connecting, so a connection that never
     * completes still ends in addFail("ble"). GATT events go to mAuxBle.gattCallback, which feeds
     * the handler installed by setBleCallback; with no view attached the connect is skipped and
     * only the timer remains.
     */
    private void connectBlueToothDevice(BluetoothDevice device) {
        mBluetoothDevice= device;
        startBleTimeoutTimer();
        final IFindDeviceAddView view = getMvpView();
        if(view != null) {
            device.connectGatt(view.getContext(), false, mAuxBle.gattCallback, BluetoothDevice.TRANSPORT_LE);
        }
    }

    /**
     * Strips one pair of surrounding double quotes, as in "\"Home\"" becoming "Home"; an unquoted
     * name, an empty string or null is returned unchanged.
     */
    private String dealSSid(String result) {
        String ssid = result;
        if (!TextUtils.isEmpty(ssid)) {
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
        }
        return ssid;
    }

    /**
     * Looks in ProductDataCacheProvider first and only queries the cloud on a miss. Cloud results
     * arrive on the main thread: a transport error shows a network toast and calls onError(null),
     * while a null or unsuccessful response is passed to onError so callers can read its error
     * code.
     */
    private void getProductInfo(String pid, final OnProductGetListener listener) {
        BLLogUtils.d("ApConfig", "getProductInfo: " + pid);
        ProductInfo productInfo = productInfo(pid);
        if (productInfo == null) {
            ParamGetProductDetail param = new ParamGetProductDetail();
            param.setPid(pid);
            Observable<ProductInfoResult> observable = IProductService.Creater.newService(false).productDetail(param);
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<ProductInfoResult>() {

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable throwable) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure));
                    BLLogUtils.d("ApConfig", "getProductInfo" + throwable.getMessage());
                    listener.onError(null);
                }

                @Override
                public void onNext(ProductInfoResult productDetailResult) {
                    BLLogUtils.d("ApConfig", "productDetail from cloud: " + BLJSON.toJSONString(productDetailResult));
                    if (productDetailResult != null && productDetailResult.isSuccess()) {
                        listener.onResult(productDetailResult.getProductinfo());
                    } else {
                        listener.onError(productDetailResult);
                    }
                }
            });
        } else {
            BLLogUtils.d("ApConfig", "productDetail from cache: " + BLJSON.toJSONString(productInfo));
            listener.onResult(productInfo);
        }
    }

    /**
     * Finishes the record with the total cost since mStartApConfigTimestamp and the start time in
     * whole seconds (12345678 ms gives 12345), then copies it through a JSON round trip into a
     * trace item of the given type ("ap", "smart" or "ble").
     */
    private void insertUpload(String type) {
        mUploadInfo.setCost(System.currentTimeMillis() - mStartApConfigTimestamp);
        mUploadInfo.setTimestamp(mStartApConfigTimestamp / 1000);
        BLDataTraceBean.BLDataTraceItemBean item = new BLDataTraceBean.BLDataTraceItemBean();
        item.setType(type);
        item.setData(BLJSON.parseObject(BLJSON.toJSONString(mUploadInfo)));
        BLLogUtils.i("ApConfig", "apConfigUploadInfo: " + BLJSON.toJSONString(item));
        BLBaseHttpAccessor.insertDataTrace(item);
    }

    /**
     * True only when Wi-Fi is enabled and the connected SSID, with quotes removed, equals the
     * target SSID; with Wi-Fi off it returns false without reading the connection.
     */
    private boolean isSSidRight(BLWifiInfo wifiInfo) {
        Context context = BLAppUtils.getApp();
        String ssid=null;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if(wifiManager.getWifiState()==WifiManager.WIFI_STATE_ENABLED) {
            WifiInfo info = wifiManager.getConnectionInfo();
            ssid=dealSSid(info.getSSID());
        }else{
            return false;
        }
        return wifiInfo.getSsid().equals(ssid);
    }

    /**
     * Last step of smart config: fetches the product list for a country and gives the view the
     * probed devices, the list and the remaining seconds.
     */
    private void loadProduct(final ArrayList<BLDNADevice> mSuccessProbeList) {
        BLLogUtils.d(TAG, "onProbed设备成功，发起HTTP请求productList");
        String countryCode = "";
        // A non-empty AppFunctionConfigs.defaultCountryCode always wins over the current family's
        // country code.
        if (TextUtils.isEmpty(AppFunctionConfigs.defaultCountryCode)) {
            countryCode = BLFamilyCacheHelper.curtFamilyInfo().getCountryCode();
        } else {
            countryCode = AppFunctionConfigs.defaultCountryCode;
        }
        ParamGetProductList paramGetProductist = new ParamGetProductList();
        IProductService.Creater.newService(false).productList(countryCode, paramGetProductist).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<GetProductListResult>() {

            @Override
            public void onComplete() {
                BLLogUtils.e(TAG, "productList接口请求 onComplete");
            }

            // A request error retries the whole call once waitForNetworkAvailable sees a network,
            // and a -9998 step is still logged for this failed attempt.
            @Override
            public void onError(@NonNull Throwable throwable) {
                BLLogUtils.d(TAG, "productList接口请求 onError:" + throwable);
                waitForNetworkAvailable(BLAppUtils.getApp(),new Runnable() {
                    @Override
                    public void run() {
                        BLLogUtils.d(FindDeviceAddProductPresenter.TAG, "再次请求productlist接口");
                        loadProduct(mSuccessProbeList);
                    }
                });

                BLApConfigUploadInfo.StepsBean infoStepsStep1 = new BLApConfigUploadInfo.StepsBean();
                infoStepsStep1.setCode("-9998");
                long time = System.currentTimeMillis();
                infoStepsStep1.setCost(time - mUploadInfo.getTimestamp());
                mUploadInfo.getSteps().add(infoStepsStep1);
                mUploadInfo.setTimestamp(time);
                insertUpload("smart");

            }

            @Override
            public void onNext(GetProductListResult getProductListResult) {
                // A null, unsuccessful or empty product list is reported as addFail("1") with a
                // -9998 step and is not retried, unlike a request error.
                if (!isViewAttached()) {
                    return;
                }
                if (getProductListResult == null || !getProductListResult.isSuccess() || getProductListResult.getProductlist() == null || getProductListResult.getProductlist().isEmpty()) {
                    getMvpView().addFail("1");
                    BLApConfigUploadInfo.StepsBean infoStepsStep1 = new BLApConfigUploadInfo.StepsBean();
                    infoStepsStep1.setCode("-9998");
                    long time = System.currentTimeMillis();
                    infoStepsStep1.setCost(time - mUploadInfo.getTimestamp());
                    mUploadInfo.getSteps().add(infoStepsStep1);
                    mUploadInfo.setTimestamp(time);
                    insertUpload("smart");
                    return;
                }
                getMvpView().updateProgress(3);
                // Remaining seconds, using integer division of the elapsed milliseconds: with
                // mSmartTimeOut 100 and 35400 ms elapsed it is 100 - 35 = 65; it becomes negative
                // once the window has passed.
                int mResetSecond = (int) (mSmartTimeOut - (System.currentTimeMillis() - mStartSmartTime) / 1000);
                BLLogUtils.d(TAG, "mSuccessProbeList:" + mSuccessProbeList.size());
                for (BLDNADevice blDNADevice : mSuccessProbeList) {
                    BLLogUtils.d(TAG, "SDK probe device_successList" + JSON.toJSONString(blDNADevice));
                }
                // After stopSmartConfig the result is dropped here, after progress 3 was shown but
                // before the view gets devices or a trace step is written.
                if (isStopSmartConfig){
                    return;
                }
                // The product list is copied into a new ArrayList before it goes to the view.
                getMvpView().smartConfigList(mSuccessProbeList, new ArrayList<>(getProductListResult.getProductlist()), mResetSecond);
                BLApConfigUploadInfo.StepsBean infoStepsStep1 = new BLApConfigUploadInfo.StepsBean();
                infoStepsStep1.setCode("0");
                long time = System.currentTimeMillis();
                infoStepsStep1.setCost(time - mUploadInfo.getTimestamp());
                mUploadInfo.getSteps().add(infoStepsStep1);
                mUploadInfo.setTimestamp(time);
                insertUpload("smart");
            }
        });
    }

    /**
     * Scan hit handler: only names containing "AC-" are taken, and the scan is stopped first so a
     * second hit cannot start another connection; then the device is stored, the deadline armed
     * and GATT opened. The name must be non-null; LeScanCallback already drops null names before
     * calling here.
     */
    private void onLeScanCallback(BluetoothDevice device) {
        final String deviceName =device.getName();
        if(deviceName.contains("AC-")) {
            BLLogUtils.d(TAG,"onScanSuccess -> deviceName = "+deviceName);
            if(mAuxBle.isBleAvailable()) {
                mAuxBle.scanner.stopScan(mAuxBle.scanCallback);
            }
            mBluetoothDevice= device;
            startBleTimeoutTimer();
            if(getMvpView() != null && getMvpView().getContext() != null) {
                device.connectGatt(getMvpView().getContext(), false, mAuxBle.gattCallback, BluetoothDevice.TRANSPORT_LE);
            }
        }
    }

    /**
     * Starts the radio scan, first requesting the custom BLE permission group when it is missing;
     * on grant the same scan starts from the permission callback, and on denial only a toast is
     * shown, leaving any armed deadline as the only later report.
     */
    private void scanBleDevice() {
        if(!BlCheckPermissionUtil.isGrantBluetoothPermission()){
            BLAppPermissionUtils.permission("custom.permission-group.BLE").callback(new BLAppPermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    if(leScanCallBack == null) {
                        leScanCallBack = new LeScanCallback(FindDeviceAddProductPresenter.this);
                    }
                    mAuxBle.startScan(leScanCallBack, BLMultiResourceFactory.text(R.string.common_device_config_open_bluetooth));
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied, List<String> permissionsGranted) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_bt_no_permission));
                }
            }).request();
            return;
        }

        if(leScanCallBack == null) {
            leScanCallBack = new LeScanCallback(FindDeviceAddProductPresenter.this);
        }
        mAuxBle.startScan(leScanCallBack, BLMultiResourceFactory.text(R.string.common_device_config_open_bluetooth));
    }

    /**
     * Installs the GATT protocol handler on mAuxBle. The handlers depend on this order:
     * onConnectState(connected), onPrepared enabling notifications, onNotifyChange(true) writing
     * the credential packet, then onReceived with the device's reply, after which the link is
     * closed and the LAN search is requested.
     */
    private void setBleCallback() {
        mAuxBle.callback = new AuxBleCallback() {
            @Override
            public void onPrepared() {
                BLLogUtils.d(TAG, "onPrepared");
                // Recorded so stopBleConfig knows a disconnect is needed.
                mBlePrepared = true;
                // If the connected state has not been reported yet, notifications are not enabled
                // from here.
                if(mBleConnected) {
                    // 打开通知：写入客户端特征配置描述符
                    BluetoothGatt gatt = mAuxBle.gatt;
                    if (gatt != null) {
                        BluetoothGattCharacteristic notifyCharacteristic = mAuxBle.notifyCharacteristic;
                        if (notifyCharacteristic != null && gatt.setCharacteristicNotification(notifyCharacteristic, true)) {
                            BluetoothGattDescriptor descriptor = mAuxBle.notifyCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                            if (descriptor != null) {
                                // The write type is switched to default only for the descriptor
                                // write and then restored, so the characteristic keeps its own
                                // setting afterwards.
                                int writeType = mAuxBle.notifyCharacteristic.getWriteType();
                                mAuxBle.notifyCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                mAuxBle.gatt.writeDescriptor(descriptor);
                                mAuxBle.notifyCharacteristic.setWriteType(writeType);
                            }
                        }
                    }
                }
            }

            @Override
            public void onReceived(byte[] data) {
                BLLogUtils.d(TAG, "onReceived");
                // 解析配网结果：校验帧头、命令字与错误码，再校验CRC，取出MAC和passcode
                ConfigResult result = new ConfigResult();
                // At least 20 bytes are required before any index is read; this covers the header
                // checks, the MAC at bytes 11 to 16, the passcode length at byte 17 and the
                // trailing CRC.
                if (data != null && data.length >= 20) {
                    if ((data[0] & 0xff) == 0xA5 && (data[1] & 0xff) == 0xA5 && (data[4] & 0xff) == 0x01 && (data[5] & 0xff) == 0x10
                            && (data[8] & 0xff) == 0 && (data[9] & 0xff) == 0) {
                        // CRC-16/CCITT over everything except the last two bytes, compared with
                        // those two bytes read high byte first; trailing 0x12 0x34 gives 0x1234.
                        int crcCalc = CRC.getCRC16CCITT(data, data.length - 2);
                        int crcRecv = ((data[data.length - 2] & 0xff) << 8 | data[data.length - 1] & 0xff) & 0xffff;
                        // The length byte is read signed, so a negative value is rejected, and 18
                        // plus the length must not pass the end of the frame.
                        int passcodeLength = data[17];
                        if (crcCalc == crcRecv && passcodeLength >= 0 && 18 + passcodeLength <= data.length) {
                            // %02x on a byte prints its unsigned value, so a MAC byte 0xAB appears
                            // as "ab" and the MAC comes out as six lowercase pairs joined by
                            // colons.
                            String mac = String.format("%02x:%02x:%02x:%02x:%02x:%02x", data[11], data[12], data[13],
                                    data[14], data[15], data[16]);
                            byte[] passcodeBytes = new byte[passcodeLength];
                            System.arraycopy(data, 18, passcodeBytes, 0, passcodeLength);
                            result.success = true;
                            result.mac = mac;
                            // Decoded with the platform default charset.
                            result.passcode = new String(passcodeBytes);
                        }
                    }
                }
                // Only valid frames with a non-empty passcode are cached, and a MAC already in
                // ConfigResultCache is not added again, so repeated replies from one device keep
                // the first passcode.
                if(result.success && !TextUtils.isEmpty(result.passcode)) {
                    boolean existed = false;
                    for(ConfigResult r : ConfigResultCache.results) {
                        if(r.mac.equals(result.mac)) {
                            existed = true;
                            break;
                        }
                    }
                    if(!existed) {
                        ConfigResultCache.results.add(result);
                    }
                }
                // Any reply, valid or not, closes the link; pending AuxBleHelper handler work is
                // dropped first so queued steps do not act on the closed GATT.
                if (mAuxBle.gatt != null) {
                    mAuxBle.handler.removeCallbacksAndMessages(null);
                    mAuxBle.gatt.disconnect();
                }
                updateProgress(1);
                cancelBleTimeoutTimer();
                // The view is asked to start the LAN search only when a device was targeted and no
                // BLE LAN scan is already running.
                if (mBluetoothDevice!=null&&!isBLEScanning) {
                    if(isViewAttached()) {
                        getMvpView().startBLEScan();
                    }
                }

            }

            public void onConnectFailed() {
                BLLogUtils.d(TAG, "onConnectFailed");
            }

            @Override
            public void onConnectState(int state) {
                BLLogUtils.d(TAG, "onConnectState" + state);
                // Any state other than STATE_CONNECTED, connecting included, counts as not
                // connected.
                mBleConnected = BluetoothGatt.STATE_CONNECTED == state;
            }

            @Override
            public void onNotifyChange(boolean enabled) {
                BLLogUtils.d(TAG, "onNotifyChange" + enabled);
                // A disabled notification is treated as a dead link and disconnected.
                if(enabled) {
                    // Without stored credentials nothing is written, and the BLE deadline is left
                    // to end the attempt.
                    if(mBLWifiInfo != null){
                        // Server addresses come from AppServiceManager and the user id from the
                        // cached account; all six fields are turned into bytes before the packet
                        // is sized.
                        APPServerInfo appServerInfo = AppServiceManager.getInstance().serverInfo(BLAppUtils.getApp());
                        String ssid = mBLWifiInfo.getSsid();
                        String password = mBLWifiInfo.getPassword();
                        String userId = BLAccountCacheHelper.userInfo().getUserId();
                        String deviceHttpServer = appServerInfo.getDeviceHttpServer();
                        String deviceTcpServer = appServerInfo.getDeviceTcpServer();
                        byte[] ssidBytes = AuxBleHelper.stringToBytes(ssid);
                        byte[] passwordBytes = AuxBleHelper.stringToBytes(password);
                        byte[] userIdBytes = AuxBleHelper.stringToBytes(userId);
                        byte[] httpServerBytes = AuxBleHelper.stringToBytes(deviceHttpServer);
                        byte[] tcpServerBytes = AuxBleHelper.stringToBytes(deviceTcpServer);
                        byte[] extraBytes = AuxBleHelper.stringToBytes("");
                        // 组包：A5 A5 帧头、总长度、命令字，各字段按长度前缀依次写入，末尾两字节为CRC
                        int totalLength = 8 + ssidBytes.length + 1 + passwordBytes.length + 1 + userIdBytes.length + 1
                                + httpServerBytes.length + 1 + tcpServerBytes.length + 1 + extraBytes.length + 1 + 2;
                        // Size is 8 header bytes, one length byte plus the data for each of the
                        // six fields, and 2 CRC bytes; ssid 3, password 8, userId 4, both servers
                        // 10 and an extra field of e bytes give 8+4+9+5+11+11+(e+1)+2 = 51+e.
                        ByteBuffer buffer = ByteBuffer.allocate(totalLength);
                        buffer.put((byte) 0xA5);
                        buffer.put((byte) 0xA5);
                        // The total length is written low byte first, so 51 becomes 0x33 then
                        // 0x00.
                        buffer.put((byte) (totalLength & 0xff));
                        buffer.put((byte) (totalLength >> 8 & 0xff));
                        buffer.put((byte) 1);
                        buffer.put((byte) 0);
                        buffer.put((byte) 1);
                        buffer.put((byte) 0);
                        // Each field length is cast to one byte, so only its low eight bits are
                        // written.
                        buffer.put((byte) ssidBytes.length);
                        buffer.put(ssidBytes);
                        buffer.put((byte) passwordBytes.length);
                        buffer.put(passwordBytes);
                        buffer.put((byte) userIdBytes.length);
                        buffer.put(userIdBytes);
                        buffer.put((byte) httpServerBytes.length);
                        buffer.put(httpServerBytes);
                        buffer.put((byte) tcpServerBytes.length);
                        buffer.put(tcpServerBytes);
                        buffer.put((byte) extraBytes.length);
                        buffer.put(extraBytes);
                        ((Buffer) buffer).position(0);
                        // The buffer was rewound to position 0 just before (the cast makes the
                        // call resolve to Buffer.position), so get copies the whole packet; the
                        // last two bytes were never put and are still zero from allocate until the
                        // CRC fills them.
                        int capacity = buffer.capacity();
                        byte[] packet = new byte[capacity];
                        buffer.get(packet);
                        int crcOffset = capacity - 2;
                        // The CRC covers everything before the last two bytes and is stored high
                        // byte first, the same order onReceived checks.
                        int crc = CRC.getCRC16CCITT(packet, crcOffset);
                        packet[crcOffset] = (byte) (crc >> 8 & 0xff);
                        packet[capacity - 1] = (byte) (crc & 0xff);
                        if (mAuxBle.gatt != null) {
                            BluetoothGattCharacteristic writeCharacteristic = mAuxBle.writeCharacteristic;
                            if (writeCharacteristic != null) {
                                // Written without a response; the device's answer comes back as a
                                // notification to onReceived.
                                writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                                mAuxBle.writeCharacteristic.setValue(packet);
                                mAuxBle.gatt.writeCharacteristic(mAuxBle.writeCharacteristic);
                            }
                        }
                    }
                } else {
                    if (mAuxBle.gatt != null) {
                        mAuxBle.handler.removeCallbacksAndMessages(null);
                        mAuxBle.gatt.disconnect();
                    }
                }
            }

            // Reopens GATT on the remembered device when AuxBleHelper asks, skipping it when there
            // is no device, view or context.
            @Override
            public void onReconnect() {
                BLLogUtils.d(TAG, "onReconnect");
                if (mBluetoothDevice != null) {
                    IFindDeviceAddView view = getMvpView();
                    if (view != null) {
                        Context context = view.getContext();
                        if (context != null) {
                            mBluetoothDevice.connectGatt(context, false, mAuxBle.gattCallback, BluetoothDevice.TRANSPORT_LE);
                        }
                    }
                }
            }
        };
    }

    /**
     * Restarts the single BLE deadline: an earlier timer is cancelled first, so each call gives a
     * fresh 120 s. The task runs on the Timer thread and posts addFail("ble") to the main looper;
     * only cancelBleTimeoutTimer, from onReceived or stopBleConfig, stops it.
     */
    private void startBleTimeoutTimer() {
        cancelBleTimeoutTimer();
        mBleTimeoutTimer = new Timer();
        mBleTimeoutTask = new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if(isViewAttached()) {
                            getMvpView().addFail("ble");
                        }
                    }
                });
            }
        };
        mBleTimeoutTimer.schedule(mBleTimeoutTask, BLE_CONFIG_TIME_OUT * 1000L);
    }

    /**
     * Stops the LAN scan run by BLEConfigHelper for startBLEScanDevice.
     */
    private void stopBLEScanDevice() {
        BLLogUtils.d(TAG,"stopBLEScanDevice");
        mBLEConfigHelper.stopScanDevice();
    }

    private void updateProgress(int progress) {
        if (isViewAttached()) {
            getMvpView().updateProgress(progress);
        }
    }

    /**
     * Only sets the flag; a running ConfigApTask is not interrupted, but its post-execute and
     * timeout reports are suppressed.
     */
    public void cancelApConfig() {
        mShouldStopConfig = true;
    }

    /**
     * Marks smart config done so onProbed ignores later batches, stops the container and calls
     * DevSDKInitPacker.stopAuxDeviceTypeChange.
     */
    public void cancelSmartConfig (){
        mIsSmartConfigFinsih = true;
        SmartConfigDeviceContainer.instance().stopConfig();
        DevSDKInitPacker.stopAuxDeviceTypeChange();
    }

    /**
     * Stops SSID polling; the cancelled Timer is nulled because it cannot schedule again, and
     * startCheckWifiSSidTimer creates a new one.
     */
    public void destoryCheckWifiSSidTimer() {
        if(mCheckSSidTimer != null) {
            mCheckSSidTimer.cancel();
            mCheckSSidTimer = null;
        }
        if(mCheckSSidTimerTask != null) {
            mCheckSSidTimerTask.cancel();
            mCheckSSidTimerTask = null;
        }
    }

    /**
     * BLE work and queued network-wait retries are stopped before the view is released, so none of
     * them runs against a detached view.
     */
    @Override
    public void detachView() {  //页面销毁的时候取消该长轮询
        BLLogUtils.d(TAG,"stopBLEScanDevice44444----");
        stopBleConfig();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.detachView();

    }

    /**
     * Cache lookup only; null means the product is not cached.
     */
    private ProductInfo productInfo(String pid) {
        return ProductDataCacheProvider.getInstance().productInfo(pid);
    }

    /**
     * Builds a BLWifiInfo for the connected network; password and capabilities are filled only
     * when WifiInfoModel has a saved entry for that SSID.
     */
    public BLWifiInfo getWifiInfo() {
        Context context = BLAppUtils.getApp();
        String ssid=null;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // Quotes are stripped only when the raw SSID text does not appear verbatim in the
        // WifiInfo's toString output; the "" + prefix turns a null SSID into the text "null".
        String extraInfo = "" + info.toString();
        ssid = "" + info.getSSID();
        if (!extraInfo.contains(ssid)) {
            ssid = dealSSid(ssid);
        }
        BLWifiInfo wifiInfo = new BLWifiInfo();
        wifiInfo.setSsid(ssid);
        WifiInfoModel model = new WifiInfoModel(BLAppUtils.getApp());
        BLWifiInfo wifi = model.getWifiInfoBySSID(ssid);
        if(wifi != null) {
            wifiInfo.setPassword(wifi.getPassword());
            wifiInfo.setCapabilities(wifi.getCapabilities());
        }
        return wifiInfo;
    }

    /**
     * Runs the AP hand-off on an AsyncTask while a watcher thread waits up to 20000 ms for it. A
     * timeout, interruption or task exception posts addFail("4") unless the attempt was cancelled,
     * and cancelApConfig there makes a late onPostExecute return quietly; the task itself keeps
     * running. The context must be an Activity, since the watcher casts it to reach the UI thread.
     */
    public void startApConfig(BLWifiInfo wifiInfo,final Context context) {
        BLLogUtils.d(TAG, "startApConfig");
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mBLWifiManager=new BLWifiManager(wifiManager);
        final ConfigApTask connectAsyncTask = new ConfigApTask(context);
        // 连接WiFi
        connectAsyncTask.execute(wifiInfo);

        new Thread() {
            @Override
            public void run() {
                try {
                    connectAsyncTask.get(20000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    BLLogUtils.d(TAG,"ConfigApTask 请求超时"+e.getMessage());
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(isViewAttached() && !mShouldStopConfig) {
                                getMvpView().addFail("4");
                                cancelApConfig();
                            }
                        }
                    });
                }

            }
        }.start();
    }

    /**
     * LAN search for the device just configured over BLE; the did comes from mBluetoothDevice's
     * address, so that must be set. The trace record for this step starts when the result arrives,
     * not when the scan starts.
     */
    public void startBLEScanDevice(){
        if (isBLEScanning){
            BLLogUtils.d(TAG,"正在蓝牙扫描true");
            return;
        }
        isBLEScanning=true;
        BLLogUtils.d(TAG,"stopBLEScanDevice11111");
        mBLEConfigHelper.startScanDevice(EndpointUtils.mac2did(mBluetoothDevice.getAddress()), 120, new IDevConfigListener() {
            @Override
            public void onConfigProgress(int progress) {

            }

            @Override
            public void onConfigResult(List<BLDNADevice> list) {
                BLLogUtils.d(TAG, "onConfigResult: " + BLJSON.toJSONString(list));
                mUploadInfo = new BLApConfigUploadInfo();
                mStartApConfigTimestamp = System.currentTimeMillis();
                BLApConfigUploadInfo.InfoBean infoInfo = new BLApConfigUploadInfo.InfoBean();
                infoInfo.setSlen(mBLWifiInfo.getSsid() == null ? 0 : mBLWifiInfo.getSsid().length());
                infoInfo.setPlen(mBLWifiInfo.getPassword() == null ? 0 : mBLWifiInfo.getPassword().length());
                String gatewayDNS = BLPreferencesUtils.getString(BLAppUtils.getApp(), "TAG_SERVER_GATEWAY_DNS", "");
                BLLogUtils.i(TAG, "dns: " + gatewayDNS);
                infoInfo.setGw(gatewayDNS);
                mUploadInfo.setInfo(infoInfo);
                // A null or empty result gives addFail("15") and an uploaded -9999 step, and
                // releases the scan flag for another attempt.
                if(list == null || list.isEmpty()) {
                    if(isViewAttached()) {
                        getMvpView().addFail("15");
                        BLLogUtils.d(TAG,"蓝牙配网提前失败");
                    }
                    BLApConfigUploadInfo.StepsBean infoStepsStep = new BLApConfigUploadInfo.StepsBean();
                    infoStepsStep.setCode("-9999");
                    long time = System.currentTimeMillis();
                    infoStepsStep.setCost(time - mUploadInfo.getTimestamp());
                    mUploadInfo.getSteps().add(infoStepsStep);
                    mUploadInfo.setTimestamp(time);
                    insertUpload("ble");
                    isBLEScanning = false;
                    return;
                }
                updateProgress(2);
                // The timestamp is not advanced after this step, so the next step's cost is
                // measured from the same base.
                BLApConfigUploadInfo.StepsBean infoStepsStep = new BLApConfigUploadInfo.StepsBean();
                infoStepsStep.setCode("0");
                mUploadInfo.getSteps().add(infoStepsStep);
                infoStepsStep.setCost(System.currentTimeMillis() - mUploadInfo.getTimestamp());

                // Only the first device of the list is used.
                getProductInfo(list.get(0).getPid(), new OnProductGetListener() {
                    @Override
                    public void onResult(ProductInfo productInfo) {
                        if (isViewAttached()) {
                            BLLogUtils.d(TAG,"success!");
                            getMvpView().updateProgress(3);
                            getMvpView().addSuccess(list.get(0),productInfo);
                            BLApConfigUploadInfo.StepsBean infoStepsStep = new BLApConfigUploadInfo.StepsBean();
                            infoStepsStep.setCode("0");
                            long time = System.currentTimeMillis();
                            infoStepsStep.setCost(time - mUploadInfo.getTimestamp());
                            mUploadInfo.getSteps().add(infoStepsStep);
                            mUploadInfo.setTimestamp(time);
                            insertUpload("ble");
                        }
                    }

                    @Override
                    public void onError(final BaseResult result) {
                        BLLogUtils.d(TAG,"getProductInfo_ERROR"+new Gson().toJson(result));
                        if (isViewAttached()) {
                            // Error -14061 goes to productInfoNotRelease without retry; any other
                            // failure, including a transport error with a null result, is retried
                            // through the counted getProductInfo once the network is back.
                            if(result != null && result.getError() == -14061) {
                                getMvpView().productInfoNotRelease();
                            }else {
                                waitForNetworkAvailable(BLAppUtils.getApp(),new Runnable() {
                                    @Override
                                    public void run() {
                                        getProductInfo(list.get(0).getPid(), list.get(0), 1, "ble");
                                    }
                                });
                            }
                            BLApConfigUploadInfo.StepsBean infoStepsStep = new BLApConfigUploadInfo.StepsBean();
                            infoStepsStep.setCode("-9998");
                            long time1 = System.currentTimeMillis();
                            infoStepsStep.setCost(time1 - mUploadInfo.getTimestamp());
                            mUploadInfo.getSteps().add(infoStepsStep);
                            mUploadInfo.setTimestamp(time1);
                            insertUpload("ble");
                        }
                    }
                });
                // Released right after the product lookup starts, not when it finishes.
                isBLEScanning = false;
            }
        });
    }

    /**
     * Entry point of the BLE path; needs setAuxBle first and does nothing when BLE is unavailable.
     * It clears cached results, installs the callbacks, then connects to a device already found by
     * BlueToothScanUtil or scans for one. connectBlueToothDevice arms the deadline itself, so
     * isStartTimer mainly bounds the wait for a scan hit; in the direct branch it restarts the
     * same deadline.
     */
    public void startBleConfig(BLWifiInfo wifiInfo,boolean isStartTimer) {
        mBLWifiInfo = wifiInfo;
        if(mAuxBle.isBleAvailable()) {
            ConfigResultCache.results.clear();
            setBleCallback();

            if (BlueToothScanUtil.Scan_BluetoothDevice!=null) {
                connectBlueToothDevice(BlueToothScanUtil.Scan_BluetoothDevice);
            }else {
                scanBleDevice();
            }
            if (isStartTimer) {
                startBleTimeoutTimer();
            }

        }
    }

    /**
     * 定时检查Wifi名称是否一致
     */
    public void startCheckWifiSSidTimer(final BLWifiInfo wifiInfo) {
        // Polls the connected SSID every second after a 5 s delay; the Timer is reused and the old
        // task cancelled, so only one poll runs at a time.
        if(mCheckSSidTimer == null) {
            mCheckSSidTimer = new Timer();
        }
        if(mCheckSSidTimerTask != null) {
            mCheckSSidTimerTask.cancel();
        }
        mCheckSSidTimerTask = new checkWifiSSidTimerTask(wifiInfo);
        mCheckSSidTimer.schedule(mCheckSSidTimerTask, 5000, 1000);
    }
    /**
     * Finds the AP-configured device by mApConfigDid, so it belongs after ConfigApTask succeeded;
     * only the first onConfigResult after each call is handled.
     */
    public void startScanApDevice() {
        stopScanApDevice();
        mApConfigHelper.startScanDevice(mApConfigDid, null, 50, new IDevConfigListener() {
            @Override
            public void onConfigProgress(int i) {
                BLLogUtils.d(TAG, "ApConfig_progess: " + i);
            }

            @Override
            public void onConfigResult(final List<BLDNADevice> list) {

                BLLogUtils.d(TAG, "onConfigResult: " + BLJSON.toJSONString(list));
                if (mIsApScanFinish) {
                    return;
                }
                // No device: addFail("6"), an uploaded -9999 step, and the latch is set.
                if (list == null || list.isEmpty()) {
                    if (isViewAttached()) {
                        getMvpView().addFail("6");
                    }
                    BLApConfigUploadInfo.StepsBean infoStepsStep = new BLApConfigUploadInfo.StepsBean();
                    infoStepsStep.setCode("-9999");
                    long time = System.currentTimeMillis();
                    infoStepsStep.setCost(time - mUploadInfo.getTimestamp());
                    mUploadInfo.getSteps().add(infoStepsStep);
                    mUploadInfo.setTimestamp(time);
                    insertUpload("ap");
                    mIsApScanFinish = true;
                    return;
                }
                getMvpView().updateProgress(2);
                BLApConfigUploadInfo.StepsBean infoStepsStep = new BLApConfigUploadInfo.StepsBean();
                infoStepsStep.setCode("0");
                long time = System.currentTimeMillis();
                infoStepsStep.setCost(time - mUploadInfo.getTimestamp());
                mUploadInfo.getSteps().add(infoStepsStep);
                mUploadInfo.setTimestamp(time);
                // Only the first device of the list is used.
                final BLDNADevice bodNaDevice = list.get(0);
                getProductInfo(bodNaDevice.getPid(), new OnProductGetListener() {
                    @Override
                    public void onResult(ProductInfo productInfo) {
                        if (isViewAttached()) {
                            //运行到此处，表示设备添加成功
                            BLLogUtils.d("ApConfig", "config over: success!");
                            getMvpView().updateProgress(3);
                            getMvpView().addSuccess(bodNaDevice, productInfo);
                            BLApConfigUploadInfo.StepsBean infoStepsStep = new BLApConfigUploadInfo.StepsBean();
                            infoStepsStep.setCode("0");
                            long time = System.currentTimeMillis();
                            infoStepsStep.setCost(time - mUploadInfo.getTimestamp());
                            mUploadInfo.getSteps().add(infoStepsStep);
                            mUploadInfo.setTimestamp(time);
                            insertUpload("ap");
                        }
                    }

                    @Override
                    public void onError(final BaseResult result) {
                        BLLogUtils.d(TAG, "ap config onError:" + new Gson().toJson(result));
                        if (isViewAttached()) {
                            // Same rule as the BLE path: -14061 is final, anything else retries
                            // once the network is back.
                            if(result != null && result.getError() == -14061) {
                                getMvpView().productInfoNotRelease();
                            }else {
                                waitForNetworkAvailable(BLAppUtils.getApp(),new Runnable() {
                                    @Override
                                    public void run() {
                                        getProductInfo(bodNaDevice.getPid(), bodNaDevice, 1, "ap");
                                    }
                                });
                            }
                            BLApConfigUploadInfo.StepsBean infoStepsStep = new BLApConfigUploadInfo.StepsBean();
                            infoStepsStep.setCode("-9998");
                            long time1 = System.currentTimeMillis();
                            infoStepsStep.setCost(time1 - mUploadInfo.getTimestamp());
                            mUploadInfo.getSteps().add(infoStepsStep);
                            mUploadInfo.setTimestamp(time1);
                            insertUpload("ap");
                        }
                    }
                });
                // Latched as soon as the lookup starts, so later results are ignored while it is
                // still pending.
                mIsApScanFinish = true;
            }
        });
    }

    /**
     * Starts smart config with the given credentials and timeout, which is also kept for
     * loadProduct's remaining seconds, and opens a fresh trace record with a "0" step for the
     * start itself. The first non-empty probe batch cancels smart config, stops any BLE attempt
     * and moves on to loadProduct; onFinish reports addFail("3") only when the container found no
     * device.
     */
    public void startSmartConfig(BLWifiInfo wifiInfo, int mSmartTimeOut) {
        isStopSmartConfig=false;
        ConfigResultCache.results.clear();
        mUploadInfo = new BLApConfigUploadInfo();
        mStartApConfigTimestamp = System.currentTimeMillis();
        BLApConfigUploadInfo.InfoBean infoInfo = new BLApConfigUploadInfo.InfoBean();
        infoInfo.setSlen(wifiInfo.getSsid() == null ? 0 : wifiInfo.getSsid().length());
        infoInfo.setPlen(wifiInfo.getPassword() == null ? 0 : wifiInfo.getPassword().length());
        String gatewayDNS = BLPreferencesUtils.getString(BLAppUtils.getApp(), "TAG_SERVER_GATEWAY_DNS", "");
        BLLogUtils.d(TAG, "dns: " + gatewayDNS);
        infoInfo.setGw(gatewayDNS);
        mUploadInfo.setInfo(infoInfo);
        mUploadInfo.setTimestamp(System.currentTimeMillis());
        mIsSmartConfigFinsih = false;
        SmartConfigDeviceContainer.instance().startConfig(wifiInfo.getSsid(), wifiInfo.getPassword(), mSmartTimeOut, true);
        mStartSmartTime = System.currentTimeMillis();
        this.mSmartTimeOut = mSmartTimeOut;
        SmartConfigDeviceContainer.instance().registerProbeDeviceListener(new SmartConfigDeviceContainer.ProbeDeviceListener() {
            @Override
            public void onProbed() {
                // The listener stays registered when it returns here, so a later batch can still
                // be handled while not finished.
                if (mIsSmartConfigFinsih || !isViewAttached()) {
                    return;
                }
                ArrayList<BLDNADevice> deviceList = SmartConfigDeviceContainer.instance().getDeviceList();
                BLLogUtils.d(FindDeviceAddProductPresenter.TAG, "onProbed:" + new Gson().toJson(deviceList));
                if (deviceList.isEmpty()) {
                    return;
                }
                // Copied before the container is stopped so later changes to its list do not reach
                // loadProduct.
                ArrayList<BLDNADevice> mSuccessProbeList = new ArrayList<>(deviceList);
                cancelSmartConfig();
                BLLogUtils.d(TAG,"stopBLEScanDevice33333----");
                // A smart-config hit also ends a parallel BLE attempt.
                stopBleConfig();
                SmartConfigDeviceContainer.instance().unregisterProbeDeviceListener();
                getMvpView().updateProgress(2);
                BLApConfigUploadInfo.StepsBean infoStepsStep = new BLApConfigUploadInfo.StepsBean();
                infoStepsStep.setCode("0");
                long time = System.currentTimeMillis();
                infoStepsStep.setCost(time - mUploadInfo.getTimestamp());
                mUploadInfo.getSteps().add(infoStepsStep);
                mUploadInfo.setTimestamp(time);
                mIsSmartConfigFinsih = true;
                loadProduct(mSuccessProbeList);
            }

            @Override
            public void onFinish() {
                // Set first so a late onProbed is ignored.
                mIsSmartConfigFinsih = true;
                SmartConfigDeviceContainer.instance().unregisterProbeDeviceListener();
                if (isViewAttached()) {
                    // Only an empty device list counts as failure; when onProbed already handled
                    // devices nothing more is reported.
                    if (SmartConfigDeviceContainer.instance().getDeviceList().isEmpty()) {
                        BLLogUtils.d(FindDeviceAddProductPresenter.TAG, "onFinish " + " " + "fail");
                        getMvpView().addFail("3");
                        BLApConfigUploadInfo.StepsBean infoStepsStep = new BLApConfigUploadInfo.StepsBean();
                        infoStepsStep.setCode("-9999");
                        long time = System.currentTimeMillis();
                        infoStepsStep.setCost(time - mUploadInfo.getTimestamp());
                        mUploadInfo.getSteps().add(infoStepsStep);
                        mUploadInfo.setTimestamp(time);
                        insertUpload("smart");
                    }
                }
            }
        });
        if (isViewAttached()) {
            getMvpView().updateProgress(1);
        }
        BLApConfigUploadInfo.StepsBean infoStepsStep = new BLApConfigUploadInfo.StepsBean();
        infoStepsStep.setCode("0");
        long time = System.currentTimeMillis();
        infoStepsStep.setCost(time - mUploadInfo.getTimestamp());
        mUploadInfo.getSteps().add(infoStepsStep);
        mUploadInfo.setTimestamp(time);

    }

    /**
     * Tears down the BLE path: deadline, LAN scan, radio scan, and the GATT link when it was both
     * connected and prepared. The callbacks on mAuxBle are nulled so late GATT or scan events no
     * longer reach this presenter, and leScanCallBack is dropped so the next scan makes a new one.
     */
    public void stopBleConfig() {
        cancelBleTimeoutTimer();
        BLLogUtils.d(TAG,"stopBLEScanDevice22222----");
        stopBLEScanDevice();
        if(mAuxBle != null) {
            mAuxBle.stopRequested = false;
            if(mAuxBle.isBleAvailable()) {
                // The radio scan is stopped only when scanBleDevice created a scan callback.
                if(leScanCallBack != null) {
                    mAuxBle.scanner.stopScan(mAuxBle.scanCallback);
                }
            }
            if(mBleConnected && mBlePrepared){
                if (mAuxBle.gatt != null) {
                    mAuxBle.handler.removeCallbacksAndMessages(null);
                    mAuxBle.gatt.disconnect();
                }
            }
            mAuxBle.callback = null;
            mAuxBle.scanCallback = null;
            mAuxBle.handler.removeCallbacksAndMessages(null);
            mAuxBle.callback = null;
            mAuxBle.scanCallback = null;
            mAuxBle.handler.removeCallbacksAndMessages(null);
            leScanCallBack = null;
        }
    }

    /**
     * Also clears the AP latch, so it must run before a new LAN scan; startScanApDevice calls it
     * first.
     */
    public void stopScanApDevice() {
        BLLogUtils.d(TAG, "stopScanApDevice");
        mApConfigHelper.stopScanDevice();
        mIsApScanFinish = false;
    }

    /**
     * Must be called before startBleConfig uses mAuxBle; stopBleConfig alone tolerates it being
     * null.
     */
    public void setAuxBle(AuxBleHelper auxBle) {
        mAuxBle = auxBle;
    }

    /**
     * Checks the network on the main looper every second, starting after one second, with a
     * network toast on every failed check; the action runs once the check passes. Only detachView,
     * by clearing the handler, ends the loop earlier.
     */
    public void waitForNetworkAvailable(Context context, final Runnable onNetworkConnected) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    BLLogUtils.d(FindDeviceAddProductPresenter.TAG,"waitForNetworkAvailableSuccess");
                    onNetworkConnected.run(); // 执行网络连接成功后的操作
                } else {
                    BLLogUtils.d(FindDeviceAddProductPresenter.TAG,"waitForNetworkAvailable");
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure));
                    handler.postDelayed(this, 1000); // 每秒检查一次
                }
            }
        }, 1000); // 开始检查，延迟1秒
    }
    /**
     * Counted retry used after a failed lookup, with the same success and error handling as the
     * first attempt. Each failure other than -14061 schedules another attempt with count + 1 once
     * the network is back (1, then 2, and so on), so retries have no limit; count only appears in
     * the logs.
     */
    public void getProductInfo(String pid, BLDNADevice bodNaDevice, final int count, final String configType) {
        getProductInfo(pid, new OnProductGetListener() {
            @Override
            public void onResult(ProductInfo productInfo) {
                if (isViewAttached()) {
                    BLLogUtils.d(TAG, "success!--" + count);
                    getMvpView().updateProgress(3);
                    getMvpView().addSuccess(bodNaDevice, productInfo);
                    BLApConfigUploadInfo.StepsBean infoStepsStep = new BLApConfigUploadInfo.StepsBean();
                    infoStepsStep.setCode("0");
                    long time = System.currentTimeMillis();
                    infoStepsStep.setCost(time - mUploadInfo.getTimestamp());
                    mUploadInfo.getSteps().add(infoStepsStep);
                    mUploadInfo.setTimestamp(time);
                    insertUpload(configType);
                }
            }

            @Override
            public void onError(BaseResult result) {
                BLLogUtils.d(TAG, "ERROR---" + count + new Gson().toJson(result));
                if (isViewAttached()) {
                    if(result != null && result.getError() == -14061) {
                        getMvpView().productInfoNotRelease();
                    }else {
                        waitForNetworkAvailable(BLAppUtils.getApp(),new Runnable() {
                            @Override
                            public void run() {
                                getProductInfo(pid, bodNaDevice, count + 1, configType);
                            }
                        });
                    }

                    BLApConfigUploadInfo.StepsBean infoStepsStep = new BLApConfigUploadInfo.StepsBean();
                    infoStepsStep.setCode("-9998");
                    long time = System.currentTimeMillis();
                    infoStepsStep.setCost(time - mUploadInfo.getTimestamp());
                    mUploadInfo.getSteps().add(infoStepsStep);
                    mUploadInfo.setTimestamp(time);
                    insertUpload(configType);
                }
            }
        });
    }

    /**
     * Static and holding the presenter through a WeakReference, so the scanner keeping this
     * callback does not keep the presenter reachable; after it is collected, results are ignored.
     */
    public static class LeScanCallback extends ScanCallback {
        private final WeakReference<FindDeviceAddProductPresenter> mPresenterReference;
        public LeScanCallback(FindDeviceAddProductPresenter presenter) {
            mPresenterReference = new WeakReference<>(presenter);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if(mPresenterReference.get() == null) {
                return;
            }
            BluetoothDevice bluetoothDevice = result.getDevice();
            String deviceName = bluetoothDevice.getName();
            if(deviceName == null) {
                return;
            }
            // Same "AC-" name filter as onLeScanCallback.
            if(deviceName.contains("AC-")) {
                ScanRecord scanRecord = result.getScanRecord();
                BLLogUtils.d(TAG,"onScanResult -> deviceName = "+deviceName);
                if(scanRecord != null) {
                    try {
                        BLLogUtils.d(TAG,"onScanResult -> scanRecord = "+scanRecord);
                        // Only the first service-data entry and its byte at index 4 are checked;
                        // an empty map or a shorter array throws, which the catch below logs and
                        // treats as no match.
                        Map<ParcelUuid, byte[]> serviceData = scanRecord.getServiceData();
                        Set<ParcelUuid> strings = serviceData.keySet();
                        Object[] array = strings.toArray();
                        byte[] bytes = serviceData.get(array[0]);
                        // The seven leading zeros guarantee at least eight characters, and the
                        // last eight are the byte's bits, most significant first; a negative byte
                        // gives a 32-bit string whose last eight are still its bits. chars[3] is
                        // bit 4 and chars[4] is bit 3, so 0x10 ends "00010000" and the device is
                        // skipped.
                        String value = "0000000"+Integer.toBinaryString(bytes[4]);
                        char[] chars=value.substring(value.length() - 8).toCharArray();
                        if(chars[3]=='1' || chars[4]=='1' ){
                            BLLogUtils.d(TAG,"设备已绑定/连云，忽略");
                            return;
                        }
                        FindDeviceAddProductPresenter apConfigPresenter = mPresenterReference.get();
                        if(apConfigPresenter != null) {
                            apConfigPresenter.onLeScanCallback(bluetoothDevice);
                        }
                    } catch (Exception e) {
                        BLLogUtils.e(TAG, e.getMessage());
                    }
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            BLLogUtils.e(TAG, "onScanFailed -> errorCode = " + errorCode);
        }
    }
    /**
     * Only sets the flag that loadProduct checks; the container keeps running.
     */
    public void stopSmartConfig() {
        isStopSmartConfig = true;
    }
    /**
     * Runs the AP hand-off off the UI thread and returns whether it succeeded; as an inner class
     * it writes the presenter's mUploadInfo, mApConfigDid and mShouldStopConfig directly.
     */
    public class ConfigApTask extends AsyncTask<BLWifiInfo, Void, Boolean> {

        Context context;

        public ConfigApTask(Context context) {
            this.context = context;
        }

        @Override
        public Boolean doInBackground(BLWifiInfo... params) {
            // Reset on every run, so a cancelApConfig made before the task starts is cleared.
            mShouldStopConfig = false;
            BLApConfigUploadInfo.StepsBean infoStepsStep;
            boolean connectWIFI = false;
            BLWifiInfo wifiInfo = params[0];
            mUploadInfo = new BLApConfigUploadInfo();
            mStartApConfigTimestamp = System.currentTimeMillis();
            BLApConfigUploadInfo.InfoBean infoInfo = new BLApConfigUploadInfo.InfoBean();
            infoInfo.setSlen(wifiInfo.getSsid() == null ? 0 : wifiInfo.getSsid().length());
            infoInfo.setPlen(wifiInfo.getPassword() == null ? 0 : wifiInfo.getPassword().length());
            String gatewayDNS = BLPreferencesUtils.getString(BLAppUtils.getApp(), "TAG_SERVER_GATEWAY_DNS", "");
            BLLogUtils.i("ap_dns", "dns: " + gatewayDNS);
            infoInfo.setGw(gatewayDNS);
            mUploadInfo.setInfo(infoInfo);
            mUploadInfo.setTimestamp(System.currentTimeMillis());
            // Up to four attempts, sleeping 400 ms after each failure, so four failures add 1600
            // ms of sleep on top of the apConfig calls.
            for (int i=0; i<4; i++) {
                BLAPConfigResult result = mApConfigHelper.apConfig(context, wifiInfo.getSsid(), wifiInfo.getPassword(),wifiInfo.getType());
                BLLogUtils.d(TAG,"ApConfig result:"+ BLJSON.toJSONString(result) +"---"+i+"次");
                if(result != null && result.succeed()) {
                    // With a MAC but no did, a did is built as twenty zeros plus the MAC without
                    // colons: "aa:bb:cc:dd:ee:ff" gives "00000000000000000000aabbccddeeff", and
                    // substring(20) gives back "aabbccddeeff". A did from the SDK needs at least
                    // 20 characters for that substring.
                    if(TextUtils.isEmpty(result.getDid()) && !TextUtils.isEmpty(result.getMac())) {
                        mApConfigDid = "00000000000000000000" + result.getMac().replace(":", "");
                    }else {
                        mApConfigDid = result.getDid();
                    }
                    mUploadInfo.setMac(mApConfigDid.substring(20));
                    BLLogUtils.i( "ApConfig did:" + mApConfigDid);
                    // Earlier steps are dropped so the record holds only this hand-off step.
                    mUploadInfo.getSteps().clear();
                    infoStepsStep = new BLApConfigUploadInfo.StepsBean();
                    infoStepsStep.setCode("0");
                    infoStepsStep.setCost(System.currentTimeMillis() - mUploadInfo.getTimestamp());
                    mUploadInfo.getSteps().add(infoStepsStep);
                    mUploadInfo.setTimestamp(System.currentTimeMillis());
                    return true;
                }
                SystemClock.sleep(400);
            }
            // After four failures a -9997 step is uploaded at once; connectWIFI is never set, so
            // the task returns false.
            mUploadInfo.getSteps().clear();
            infoStepsStep = new BLApConfigUploadInfo.StepsBean();
            infoStepsStep.setCode("-9997");
            infoStepsStep.setCost(System.currentTimeMillis() - mUploadInfo.getTimestamp());
            mUploadInfo.getSteps().add(infoStepsStep);
            insertUpload("ap");
            BLLogUtils.d(TAG, "ConfigApTask " + "connectWIFI: " + connectWIFI);
            return connectWIFI;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The phone leaves the device's AP network whether the hand-off succeeded or not,
            // before the cancel check.
            BlConnectWifiUtils.INSTANCE.disconnectApWifi();
            if(mShouldStopConfig) {
                return;
            }
            // Failure is addFail("7"); success only shows progress 1, and startScanApDevice still
            // has to run to finish.
            if(!result) {
                if(isViewAttached()) {
                    getMvpView().addFail("7");
                }
            }else {
                if(isViewAttached()) {
                    getMvpView().updateProgress(1);
                }
            }
        }

        /**
         * WPA_WPA2 is tested before WPA and WPA2, but the constants are distinct, so the order
         * does not change the result.
         */
        public String getSecurityName(int type) {
            String name = "NONE";
            if (type == WEP) {
                name = "WEP";
            } else if (type == WPA_WPA2) {
                name = "WPA/WPA2";
            } else if (type == WPA) {
                name = "WPA";
            } else if (type == WPA2) {
                name = "WPA2";
            }
            return name;
        }
    }
    /**
     * Exactly one method is called per lookup by the private getProductInfo; onError receives null
     * for transport errors.
     */
    public interface OnProductGetListener {
        void onResult(ProductInfo productInfo);

        void onError(BaseResult result);
    }
    /**
     * Runs on the Timer's own thread and reports to the view whether the phone is still on the
     * target SSID.
     */
    public class checkWifiSSidTimerTask extends TimerTask {

       private BLWifiInfo wifiInfo;

       public checkWifiSSidTimerTask(BLWifiInfo wifiInfo) {
           this.wifiInfo = wifiInfo;
       }

       @Override
       public void run() {
           //定时检查Wifi
           if(isViewAttached()) {
               getMvpView().checkWifiSSidResult(isSSidRight(wifiInfo));
           }
       }
   }
}
