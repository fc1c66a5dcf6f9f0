/*
 * Lets the view pick a Wi-Fi network, fills its security label from the phone's saved network
 * configuration, saves SSID and password records through WifiInfoModel, and connects the phone to
 * the chosen network. init must run while the view is attached before the other methods, because
 * it creates the WifiManager, BLWifiManager and WifiInfoModel they use. connectWifi starts a
 * ConnectWifiTask plus a watchdog thread that waits up to 20 seconds; onPostExecute reports only
 * while mInConnectWiFi is still set, and the watchdog clears it when it reports a timeout.
 */
package cn.com.broadlink.unify.app.product.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.tools.BLWifiManager;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.WifiInfoModel;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.app.product.view.IDeviceSmartConfigWifiInfoView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DeviceSmartConfigWifiInfoPresenter
        extends IBasePresenter<IDeviceSmartConfigWifiInfoView> {

    private WifiManager  mWifiManager;
    private BLWifiManager mBLWifiManager;
    private WifiInfoModel mWifiInfoModel;
    /**
     * True from connectWifi until a success or failure has been reported; the view reads it
     * through inConnectWiFi.
     */
    private boolean       mInConnectWiFi = false;
    @Inject
    public DeviceSmartConfigWifiInfoPresenter() {
    }

    /**
     * Strips one pair of surrounding double quotes, the form in which saved configurations hold
     * SSIDs, so a quoted Home becomes Home; an unquoted or empty value comes back as is.
     */
    private String dealSSid(String ssid) {
        String fixSSID = ssid;
        if (!TextUtils.isEmpty(ssid) && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            fixSSID = ssid.substring(1, ssid.length() - 1);
        }
        return fixSSID;
    }

    /**
     * False when the view is detached; otherwise compares the phone's current SSID, read through
     * BLNetworkUtils, to the given one exactly.
     */
    private boolean isWifiConnect(String ssid) {
        if (isViewAttached()) {
            return BLNetworkUtils.wifiSSID(getMvpView().getContext()).equals(ssid);
        }
        return false;
    }

    /**
     * Builds a record from the typed SSID and password; capabilities are set only when a saved
     * system network matches the SSID after quote stripping, so an unsaved network keeps an unset
     * label.
     */
    @SuppressLint("MissingPermission")
    public BLWifiInfo chooseCurrentWifi(String ssid, String pass, boolean isSave) {
        BLWifiInfo blWifiInfo = new BLWifiInfo();
        blWifiInfo.setSsid(ssid);
        blWifiInfo.setPassword(pass);
        List<WifiConfiguration> configurationList = mWifiManager.getConfiguredNetworks();
        if (configurationList != null) {
            for (WifiConfiguration config : configurationList) {
                String curtSsid = dealSSid(config.SSID);
                if (!TextUtils.isEmpty(ssid) && ssid.equals(curtSsid)){
                    // The label text chosen here is later passed to wifiCipherType, so these
                    // strings also select the cipher type used to connect. An open network with
                    // an empty password gets the "no" label; anything else that isn't WPA-PSK gets
                    // the WEP label.
                    if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)){
                        blWifiInfo.setCapabilities(BLMultiResourceFactory.text(
                                        R.string
                                                .common_device_congfig_ap_connect_hidden_wifi_ssid_security_way_wpa));
                    }else if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE)
                            && TextUtils.isEmpty(pass)){
                        blWifiInfo.setCapabilities(BLMultiResourceFactory.text(
                                R.string
                                        .common_device_congfig_ap_connect_hidden_wifi_ssid_security_way_no));
                    }else{
                        blWifiInfo.setCapabilities(BLMultiResourceFactory.text(
                                R.string
                                        .common_device_congfig_ap_connect_hidden_wifi_ssid_security_way_wep));
                    }
                    // The first matching saved network decides the label.
                    break;
                }
            }

        }
        // Saving overwrites any stored record with the same SSID.
        if (isSave) {
            mWifiInfoModel.createOrUpdateWifiInfo(blWifiInfo);
        }
        return blWifiInfo;
    }

    /**
     * context is cast to Activity in the watchdog, so it must be one.
     */
    public void connectWifi(Context context, BLWifiInfo blWifiInfo) {
        mInConnectWiFi = true;
        ConnectWifiTask connectWifiTask = new ConnectWifiTask();
        connectWifiTask.execute(blWifiInfo);
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // Blocks only the helper thread. A timeout or any other failure from get lands
                    // in the catch; the task is not cancelled, and if the flag was cleared by then
                    // its onPostExecute only closes the dialog.
                    connectWifiTask.get(20000, TimeUnit.MILLISECONDS);
                }catch (Exception e){
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isViewAttached()){
                                mInConnectWiFi = false;
                                getMvpView().connectWiFiFail(blWifiInfo.getSsid());
                            }
                        }
                    });
                }
            }
        };
        thread.start();
    }

    public void init() {
        mWifiManager = (WifiManager) getMvpView().getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        mBLWifiManager = new BLWifiManager(mWifiManager);
        mWifiInfoModel = new WifiInfoModel(getMvpView().getContext());

    }

    public void initData() {
        List<BLWifiInfo> allWifiInfo = mWifiInfoModel.getAllWifiInfo();
        getMvpView().updateWifiList(allWifiInfo);
    }

    /**
     * Prefills the view with the current SSID and its saved password, or an empty password when
     * none is stored.
     */
    public void initSsidName() {
        String ssid = BLNetworkUtils.wifiSSID(getMvpView().getContext());
        BLWifiInfo wifiInfoBySSID = mWifiInfoModel.getWifiInfoBySSID(ssid);
        getMvpView().updateSSID(ssid);
        if (wifiInfoBySSID != null) {
            getMvpView().updatePwd(wifiInfoBySSID.getPassword());
        } else {
            getMvpView().updatePwd("");
        }
    }

    public boolean inConnectWiFi(){
        return mInConnectWiFi;
    }

    /**
     * Inner, non-static task, so it reads the presenter's view, managers and flag directly.
     */
    public class ConnectWifiTask extends AsyncTask<BLWifiInfo, Void, Boolean> {

        private BLWifiInfo wifiInfo;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (isViewAttached()) {
                DeviceSmartConfigWifiInfoPresenter.this.getMvpView().progressDialog().show();
            }
        }

        @Override
        protected Boolean doInBackground(BLWifiInfo... blWifiInfo) {
            wifiInfo = blWifiInfo[0];
            // The cipher type comes from the capability label that chooseCurrentWifi set.
            return mBLWifiManager.connectWIFI(wifiInfo.getSsid(), wifiInfo.getPassword(),
                    mBLWifiManager.wifiCipherType(wifiInfo.getCapabilities()));
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            if (isViewAttached()) {
                getMvpView().progressDialog().dismiss();
                // Skips reporting when the watchdog already reported a timeout and cleared the
                // flag.
                if (mInConnectWiFi){
                    mInConnectWiFi = false;
                    // Success needs both a true result from the connect call and the phone
                    // actually being on that SSID; otherwise failure is reported.
                    if (b && isWifiConnect(wifiInfo.getSsid())){
                        DeviceSmartConfigWifiInfoPresenter.this.getMvpView().connectWiFiCompleted(wifiInfo);

                    }else{
                        DeviceSmartConfigWifiInfoPresenter.this.getMvpView().connectWiFiFail(wifiInfo.getSsid());
                    }
                }
            }
        }
    }

}
