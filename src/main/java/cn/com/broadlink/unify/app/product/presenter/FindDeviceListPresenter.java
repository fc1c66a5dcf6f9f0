/*
 * Drives the discovered-device list screen and the first step of adding a found device. A probe
 * listener merges Wi-Fi and sub-device results, optionally drops dids on the ignore list, and
 * pushes the full list to the view. When the user adds a device, product info is read from the
 * shared product cache. On a miss it is fetched on an IO thread and handled on the main thread,
 * and a device-triggered fetch resumes the add flow after caching the result. Other helpers pick
 * the next-button text from owned-family count and a gateway flag, and choose between smart and AP
 * configuration.
 */
package cn.com.broadlink.unify.app.product.presenter;

import android.app.Service;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.ProbeDeviceContainer;
import cn.com.broadlink.unify.app.product.view.IFindDeviceListMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.BLProductProfileParser;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProtocolTools;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.product.cache.ProductDataCacheProvider;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.IProductService;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductDetail;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfoResult;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FindDeviceListPresenter extends IBasePresenter<IFindDeviceListMvpView> {

    private BLEndpointDataManager mEndpointManager;

    private BLFamilyDataManager   mFamilyDataManager;

    public FindDeviceListPresenter(BLEndpointDataManager endpointManager, BLFamilyDataManager familyDataManager) {
        this.mEndpointManager = endpointManager;
        this.mFamilyDataManager = familyDataManager;
    }

    /**
     * Returns the cached product or null; a miss also starts a background fetch without a device,
     * whose result reaches the view later through notifyProductDataChanged(null), not through this
     * return value.
     */
    public ProductInfo productInfo(String pid) {
        ProductInfo productInfo = ProductDataCacheProvider.getInstance().productInfo(pid);
        if (productInfo == null) {
            loadProductInfo(pid);
        }
        return productInfo;
    }

    /**
     * True only when the product's profile has bit 1 of fccap set or lists protocol "16", and some
     * cached endpoint is a gateway whose protocols include "16". The shift binds before the mask,
     * so fccap 6 (binary 110) shifts to 3, and 3 & 1 gives 1.
     */
    private boolean haveGateway(ProductInfo productInfo) {
        BLProductProfileInfo parseProductProfile = BLProductProfileParser.parseObject(productInfo.getProfile());

        if ((parseProductProfile.getFccap() >> 1 & 0x1) == 1 || EndpointProtocolTools.containsProtocols(parseProductProfile, "16")) {
            List<BLEndpointInfo> dnaEndpointList = mEndpointManager.endpointCacheList();
            for (BLEndpointInfo blEndpointInfo : dnaEndpointList) {

                BLProductProfileInfo productProfileInfo = EndpointProfileTools.profileInfoByPid(blEndpointInfo.getProductId());
                if (EndpointProtocolTools.isGateway(productProfileInfo)) {

                    if (EndpointProtocolTools.gatewayContainsProtocols(productProfileInfo, "16")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Frequencies are in MHz with exclusive bounds: 2412 counts as 2.4 GHz and 5180 as 5 GHz,
     * while exactly 2400 or 2500 counts as neither.
     */
    private boolean is24G() {
        WifiManager wifiManager = (WifiManager) getMvpView().getContext().getApplicationContext()
                .getSystemService(Service.WIFI_SERVICE);
        int freq = wifiManager.getConnectionInfo().getFrequency();
        return ((freq > 2400) && (freq < 2500));
    }

    private boolean is5G() {
        WifiManager wifiManager = (WifiManager) getMvpView().getContext().getApplicationContext()
                .getSystemService(Service.WIFI_SERVICE);
        int freq = wifiManager.getConnectionInfo().getFrequency();
        return ((freq > 4900) && (freq < 5900));
    }

    private void loadProductInfo(String pid) {
        loadProductInfo(pid, null);
    }

    /**
     * A non-null device passes true to newService, shows a progress dialog, and continues into
     * toAddDevice on success; a null device only refreshes the list.
     */
    private void loadProductInfo(String pid, Parcelable deviceInfo) {

        ParamGetProductDetail paramGetProductDetail = new ParamGetProductDetail();
        paramGetProductDetail.setPid(pid);

        boolean isForce = deviceInfo != null;
        IProductService.Creater.newService(isForce).productDetail(paramGetProductDetail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductInfoResult>() {

                    // Captured once when the observer is built; it is null when no device was
                    // given or the view was already detached, so the callbacks then skip show and
                    // dismiss.
                    BLProgressDialog progressDialog = isViewAttached() && (deviceInfo != null) ? getMvpView().progressDialog() : null;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if ((progressDialog != null) && isViewAttached()) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(ProductInfoResult result) {
                        // Results are cached only while the view is attached, so a failed or
                        // detached result leaves the cache empty and the next productInfo call
                        // fetches again.
                        if (result != null && result.isSuccess() && isViewAttached()) {
                            mProductDataCacheProvider.cacheProductInfo(result.getProductinfo());
                            if (deviceInfo == null) {
                                getMvpView().notifyProductDataChanged(null);
                            } else {
                                // Re-enters toAddDevice so the lookup reads the cache again; if
                                // the entry is still absent, another forced fetch starts.
                                toAddDevice(deviceInfo);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only dismiss the dialog; nothing is reported to the view and the
                        // add flow stops here.
                        onComplete();
                    }
                });
    }

    /**
     * Shared singleton cache, read by productInfo through getInstance and written by the fetch
     * callback through this field.
     */
    private           ProductDataCacheProvider mProductDataCacheProvider = ProductDataCacheProvider.getInstance();

    /**
     * Counts families whose master is the logged-in user. With two owned families and haveGateway
     * false, the text is add-to-home; with exactly one owned family, or haveGateway true, it is
     * join-the-room. Input that is not a BLDNADevice leaves the button unchanged.
     */
    public void setNextButtonText(Parcelable deviceInfo, boolean haveGateway) {
        if (deviceInfo instanceof BLDNADevice) {

            List<BLFamilyInfo> familyInfos = mFamilyDataManager.getFamilyDBHelper().getFamilyList();
            int mCount = 0;
            for (BLFamilyInfo blFamilyInfo : familyInfos) {
                if (blFamilyInfo.getMaster().equals(BLAccountCacheHelper.userInfo().getUserId())) {
                    mCount += 1;
                }
            }
            getMvpView().setNextButtonText(
                    !haveGateway && mCount != 1 ? BLMultiResourceFactory.text(R.string.common_device_discover_add_to_home) : BLMultiResourceFactory
                            .text(R.string.common_roomset_join_the_room));
        }
    }

    /**
     * Dids added here are filtered out of probe results only by listeners registered with ignore
     * set to true.
     */
    public void addIgnoreDid(String did) {
        ProbeDeviceContainer.instance().addIgnoreDid(did);
    }

    public void toAddDevice(Parcelable deviceInfo) {

        if (!isViewAttached()) {
            return;
        }

        // Only BLDNADevice entries are routed; any other Parcelable kind is silently ignored.
        if (deviceInfo instanceof BLDNADevice) {

            BLDNADevice wifiDevice = (BLDNADevice) deviceInfo;

            ProductInfo productInfo = productInfo(wifiDevice.getPid());

            // On a miss, productInfo() has already started a list-refresh fetch, and this starts a
            // second, forced fetch that resumes the add flow.
            if (productInfo == null) {
                loadProductInfo(wifiDevice.getPid(), deviceInfo);
            } else {

                // An empty getpDid routes to the Wi-Fi add screen; any other value routes to the
                // sub-device add screen, with the cached product in both cases.
                if (TextUtils.isEmpty(wifiDevice.getpDid())) {
                    getMvpView().toAddWiFiDeviceActivity(wifiDevice, productInfo);

                } else {
                    getMvpView().toAddSubDeviceActivity(wifiDevice, productInfo);
                }
            }
        }
    }

    public void toConfigActivity() {
        if (AppFunctionConfigs.deviceAdd.isSmartPriority()) {
            getMvpView().toSmartConfig();
        } else {
            getMvpView().toAPConfig();
        }
    }

    /**
     * Each probe event rebuilds the list from scratch, Wi-Fi devices first and then sub-devices,
     * so the view always receives the whole current set rather than a change.
     */
    public void registerProbeDeviceListener(boolean ignore) {
        ProbeDeviceContainer.instance().registerProbeDeviceListener(new ProbeDeviceContainer.ProbeDeviceListener() {
            @Override
            public void onProbed() {
                ArrayList<Parcelable> deviceInfoList = new ArrayList<>();
                List<? extends Parcelable> wifiDeviceList = ProbeDeviceContainer.instance().getWifiDeviceList();
                deviceInfoList.addAll(wifiDeviceList);
                List<? extends Parcelable> subDeviceList = ProbeDeviceContainer.instance().getSubDeviceList();
                deviceInfoList.addAll(subDeviceList);

                if (ignore) {
                    List<String> ignoreDid = ProbeDeviceContainer.instance().getIgnoreDidList();
                    if (ignoreDid != null && !ignoreDid.isEmpty()) {
                        ArrayList<Parcelable> delete = new ArrayList<>();
                        for (Parcelable parcelable : deviceInfoList) {
                            if (parcelable instanceof BLDNADevice) {
                                if (ignoreDid.contains(((BLDNADevice) parcelable).getDid())) {
                                    delete.add(parcelable);
                                }
                            }
                        }
                        // Matches are collected first and removed after the loop, because removing
                        // inside the for-each would throw ConcurrentModificationException.
                        deviceInfoList.removeAll(delete);
                    }
                }
                // Always passes a non-null list here, unlike the null passed after a product-info
                // refresh.
                getMvpView().notifyProductDataChanged(deviceInfoList);
            }
        });
    }

    public void removeProbeDeviceListener() {
        ProbeDeviceContainer.instance().unregisterProbeDeviceListener();
    }
}
