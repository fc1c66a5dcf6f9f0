/*
 * A started, unbound service that repeatedly looks for devices that could be added to the current
 * family and publishes them to ProbeDeviceContainer. onStartCommand starts SDK probing and a
 * Timer. Every 5 seconds, on the timer's thread and only for admin users, the timer runs three
 * scans: local Wi-Fi devices (paired with up to three tries), Fastcon devices reported by master
 * endpoints, and sub-devices of gateway endpoints. A product ID missing from the cache starts one
 * async detail request. Fastcon and sub-devices without product info are left out, while such
 * Wi-Fi devices go into a separate list. Results reach the container through a main-thread
 * Handler, and onDestroy stops the timer and clears the container.
 */
package cn.com.broadlink.unify.app.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.result.controller.BLPairResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.main.common.ProbeDeviceContainer;
import cn.com.broadlink.unify.inject.DaggerAppComponent;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.data.FastconEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.data.FastconEndpointListResult;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLFastconEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLGetwayEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProtocolTools;
import cn.com.broadlink.unify.libs.data_logic.product.cache.ProductDataCacheProvider;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.IProductService;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductDetail;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfoResult;

import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DeviceProbeService extends Service {
    /**
     * Repeat interval of the timer in milliseconds; the first run has no delay.
     */
    public static final int PROBE_PERIOD = 5000;
    /**
     * Non-null only while probing runs. It doubles as the started flag, so repeated start commands
     * never create a second timer.
     */
    public Timer mProbeTimer;

    /**
     * Read on the timer thread for the cached endpoint list and for per-DID lookups.
     */
    public BLEndpointDataManager mEndpointDataManager;

    public ArrayList<BLDNADevice> mUnAddDeviceList = new ArrayList<BLDNADevice>();

    public ProductDataCacheProvider mProductDataCacheProvider;

    /**
     * PIDs that have a product-detail request in flight, so each PID is requested at most once at
     * a time. The list is static, so it outlives a single service instance.
     */
    public static List<String> mRequestPid = new ArrayList<String>();
    /**
     * PIDs the server answered with a failure; productInfo never requests them again, and nothing
     * here clears the list.
     */
    public static List<String> mIgnorePid = new ArrayList<String>();

    public static final String TAG = "DeviceProbeService";

    /**
     * Protocol codes that mark an endpoint as a gateway for sub-device scanning.
     */
    public static final List<String> mGetewayProtocols = new ArrayList<String>();


    /**
     * Created in onCreate on the main thread, so runnables posted to it update the container on
     * that thread.
     */
    public Handler mHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // The list is static, so it is cleared before refilling; otherwise a recreated service
        // would add duplicate codes.
        mGetewayProtocols.clear();
        mGetewayProtocols.add("4");
        mGetewayProtocols.add("5");
        DaggerAppComponent.create().inject(this);
        mHandler = new Handler();
        mProductDataCacheProvider = ProductDataCacheProvider.getInstance();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The container is cleared before the timer is cancelled, so a round that is still running
        // may post one more update afterwards.
        ProbeDeviceContainer.instance().clear();
        stopTimer();
        mUnAddDeviceList.clear();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Safe to receive many times, because startTimer does nothing while a timer exists.
        startTimer();
        return super.onStartCommand(intent, flags, startId);
    }

    private void startTimer() {
        if (mProbeTimer == null) {
            // SDK probing starts once per timer start, before the first scheduled run.
            BLLet.Controller.startProbe();
            mProbeTimer = new Timer();
            // The task runs on the Timer's own background thread, so the blocking pair and query
            // calls stay off the main thread.
            mProbeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    probeDevice();
                }
            }, 0, PROBE_PERIOD);
        }
    }

    private void stopTimer() {
        if (mProbeTimer != null) {
            mProbeTimer.cancel();
            mProbeTimer = null;
        }
    }

    private void probeDevice() {
        // With no current family the whole round is skipped, and the container keeps its last
        // lists.
        if (TextUtils.isEmpty(BLFamilyCacheHelper.curtFamilyID())) {
            return;
        }
        // Fetched once per round and shared by the Fastcon and gateway scans.
        List<BLEndpointInfo> endpointCacheList = mEndpointDataManager.endpointCacheList();
        // For non-admin users nothing is posted, so the container keeps whatever it held before.
        if (BLUserPermissions.isAdmin()) {
            probeWiFiDevice();
            probeFastconDevice(endpointCacheList);
            probeWihteListDevice(endpointCacheList);
        }
    }

    private void probeFastconDevice(List<BLEndpointInfo> endpointCacheList) {
        List<BLEndpointInfo> masterDeviceList = masterDeviceList(endpointCacheList);
        ArrayList<FastconEndpointInfo> fastconList = new ArrayList<FastconEndpointInfo>();
        for (BLEndpointInfo endpoint : masterDeviceList) {
            BLLogUtils.i(TAG, "query client DeviceList:" + endpoint.getEndpointId());
            FastconEndpointListResult endpointList = BLFastconEndpointHelper.getInstance().queryEndpointList(endpoint);
            BLLogUtils.i(TAG, "query client DeviceList:" + JSON.toJSONString(endpointList));
            if (endpointList != null && endpointList.succeed() &&
                    endpointList.getData() != null &&
                    endpointList.getData().getDevlist() != null
            ) {
                // Devices are de-duplicated by DID across masters. Example: master A reports X and
                // Y and master B reports Y and Z, giving X, Y and Z.
                for (FastconEndpointInfo device : endpointList.getData().getDevlist()) {
                    boolean canAdd = true;
                    for (FastconEndpointInfo myDev : fastconList) {
                        if (device.getDid().equals(myDev.getDid())) {
                            canAdd = false;
                        }
                    }
                    if (canAdd) {
                        fastconList.add(device);
                    }
                }
            }
        }
        BLLogUtils.i(TAG, "fastconList:" + JSON.toJSONString(fastconList, true));
        ArrayList<FastconEndpointInfo> finalFastconList = new ArrayList<FastconEndpointInfo>();
        // A device with an uncached PID is dropped this round; productInfo starts loading it so a
        // later round can include the device.
        for (FastconEndpointInfo device : fastconList) {
            if (productInfo(device.getPid()) != null) {
                finalFastconList.add(device);
            }
        }
        BLLogUtils.i(TAG, "finalFastconList:" + JSON.toJSONString(finalFastconList, true));
        postFastconData(finalFastconList);
    }

    private void probeWiFiDevice() {
        ArrayList<BLDNADevice> wifiDeviceList = new ArrayList<>();
        ArrayList<BLDNADevice> noProductWifiDeviceList = new ArrayList<>();

        List<BLDNADevice> localDeviceList = BLEndpointSDKHelper.localDeviceList();
        for (BLDNADevice localDNADevice : localDeviceList) {
            // Locked devices are skipped entirely.
            if (localDNADevice.isLock()) continue;
            BLEndpointInfo endpointInfo = mEndpointDataManager.endpointInfo(localDNADevice.getDid());
            // A device already bound to the current family is skipped unless it reports new
            // config. A device known under another family is still offered.
            if (!localDNADevice.isNewconfig()
                    && endpointInfo != null
                    && endpointInfo.getFamilyId().equals(BLFamilyCacheHelper.curtFamilyID())) {
                continue;
            }

            ProductInfo productInfo = productInfo(localDNADevice.getPid());
            // A device with an unknown product is listed without being paired.
            if (productInfo == null) {
                noProductWifiDeviceList.add(localDNADevice);
            } else {
                // A successful pair stores the key and ID on the device and registers it with the
                // SDK controller; a device that fails all attempts is left out.
                BLPairResult pairResult = pairDevice(localDNADevice);
                if (pairResult != null && pairResult.succeed()) {
                    localDNADevice.setKey(pairResult.getKey());
                    localDNADevice.setId(pairResult.getId());
                    wifiDeviceList.add(localDNADevice);
                    BLLet.Controller.addDevice(localDNADevice);
                }
            }
        }

        // paired devices carry their control key, so only the count is logged
        BLLogUtils.i(TAG, "wifiDeviceList:" + wifiDeviceList.size());
        BLLogUtils.i(TAG, "noProductWifiDeviceList:" + JSON.toJSONString(noProductWifiDeviceList, true));
        postWifiData(wifiDeviceList, noProductWifiDeviceList);
    }

    private void probeWihteListDevice(List<BLEndpointInfo> endpointCacheList) {
        ArrayList<BLDNADevice> allSubDeviceList = new ArrayList<BLDNADevice>();
        List<BLEndpointInfo> gatewayList = gatewayDeviceList(endpointCacheList);
        BLGetwayEndpointHelper helper = BLGetwayEndpointHelper.getInstance();
        for (BLEndpointInfo gateway : gatewayList) {
            // A null sub-device list from a gateway is skipped.
            List<BLDNADevice> subList = helper.subDevList(gateway.getEndpointId());
            ProductInfo productInfo;
            if (subList != null) {
                for (BLDNADevice subDev : subList) {
                    BLEndpointInfo endpointInfo = mEndpointDataManager.endpointInfo(subDev.getDid());
                    // Unlike the Wi-Fi scan, there is no new-config exception here: any sub-device
                    // already in the current family is skipped.
                    if (endpointInfo != null && endpointInfo.getFamilyId().equals(BLFamilyCacheHelper.curtFamilyID())) {
                        continue;
                    }
                    productInfo = productInfo(subDev.getPid());
                    if (productInfo == null) {
                        continue;
                    }
                    allSubDeviceList.add(subDev);
                }
            }
        }
        BLLogUtils.i(TAG, "localDeviceList:" + JSON.toJSONString(allSubDeviceList, true));
        postSubDevData(allSubDeviceList);
    }

    private BLPairResult pairDevice(BLDNADevice device) {
        // Up to three back-to-back attempts with no delay; returns the first success, or null.
        for (int i = 0; i < 3; i++) {
            BLPairResult pairResult = BLLet.Controller.pair(device);
            if (pairResult != null && pairResult.succeed()) {
                return pairResult;
            }
        }
        return null;
    }

    private ProductInfo productInfo(String pid) {
        // Reads the cache synchronously. On a miss it returns null even while it starts a load.
        // Example: a PID first seen in one round gets null and a request; once the reply is
        // cached, the round 5 seconds later gets the info.
        ProductInfo productInfo = ProductDataCacheProvider.getInstance().productInfo(pid);
        if (productInfo == null
                && !mRequestPid.contains(pid)
                && !mIgnorePid.contains(pid)) {
            loadProductInfo(pid);
        }
        return productInfo;
    }

    private void loadProductInfo(final String pid) {
        // The PID is marked before the request so that later rounds don't issue a duplicate.
        // onComplete unmarks it, and onError routes through onComplete, so both outcomes release
        // it.
        mRequestPid.add(pid);
        ParamGetProductDetail paramGetProductDetail = new ParamGetProductDetail();
        paramGetProductDetail.setPid(pid);
        IProductService iProductService = IProductService.Creater.newService(false);
        iProductService.productDetail(paramGetProductDetail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ProductInfoResult>() {
                    @Override
                    public void onNext(ProductInfoResult productInfoResult) {
                        // A null result is neither cached nor ignored, so the PID is requested
                        // again on a later round.
                        if (productInfoResult != null) {
                            if (productInfoResult.isSuccess()) {
                                mProductDataCacheProvider.cacheProductInfo(productInfoResult.getProductinfo());
                            } else {
                                mIgnorePid.add(pid);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mRequestPid.remove(pid);
                    }
                });
    }

    /**
     * Selects top-level endpoints (no gateway ID) whose profile has bit 0 of fccap set or lists
     * gateway protocol "16". Example: fccap 0x03 qualifies on its own, while 0x02 needs protocol
     * "16". Endpoints without a profile are skipped.
     */
    private List<BLEndpointInfo> masterDeviceList(List<BLEndpointInfo> endpointCacheList) {
        ArrayList<BLEndpointInfo> gatewayDeviceList = new ArrayList<BLEndpointInfo>();
        if (endpointCacheList != null) {
            for (BLEndpointInfo endpoint : endpointCacheList) {
                if (TextUtils.isEmpty(endpoint.getGatewayId())) {
                    BLProductProfileInfo profileInfo = EndpointProfileTools.profileInfoByPid(endpoint.getProductId());
                    if (profileInfo != null) {
                        if ((profileInfo.getFccap() & 0x01) != 1 && !EndpointProtocolTools.gatewayContainsProtocols(profileInfo, "16")) {
                            continue;
                        }
                        gatewayDeviceList.add(endpoint);
                    }
                }
            }
        }
        return gatewayDeviceList;
    }

    /**
     * Selects every endpoint whose profile lists gateway protocol "4" or "5", whether or not it
     * has a gateway ID itself.
     */
    private List<BLEndpointInfo> gatewayDeviceList(List<BLEndpointInfo> endpointCacheList) {
        ArrayList<BLEndpointInfo> gatewayDeviceList = new ArrayList<BLEndpointInfo>();
        if (endpointCacheList != null) {
            for (BLEndpointInfo endpoint : endpointCacheList) {
                BLProductProfileInfo profileInfo = EndpointProfileTools.profileInfoByPid(endpoint.getProductId());
                if (EndpointProtocolTools.gatewayContainsProtocols(profileInfo, mGetewayProtocols)) {
                    gatewayDeviceList.add(endpoint);
                }
            }
        }
        return gatewayDeviceList;
    }

    private void postWifiData(final List<BLDNADevice> wifiDeviceList, final List<BLDNADevice> noProductWifiDeviceList) {
        // Each scan builds new lists every round, so the posted lists are not changed after they
        // are handed to the main thread.
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                ProbeDeviceContainer.instance().setWifiDeviceList(wifiDeviceList);
                ProbeDeviceContainer.instance().setNoProductWifiDeviceList(noProductWifiDeviceList);
            }
        });
    }

    private void postSubDevData(final List<BLDNADevice> allSubDeviceList) {
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                ProbeDeviceContainer.instance().setSubDeviceList(allSubDeviceList);
            }
        });
    }

    private void postFastconData(final List<FastconEndpointInfo> fastconList) {
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                ProbeDeviceContainer.instance().setFastconDeviceList(fastconList);
            }
        });
    }
}
