/*
 * Wraps one WifiManager to switch Wi-Fi on and off, classify a network's security from its scan
 * capabilities string, build a WifiConfiguration for that type and join a network. Below Android
 * Q, connectWIFI turns Wi-Fi on, waits out the enabling state, may disable every saved network,
 * then either re-enables the saved config for the SSID or adds a new one from createWifiInfo. From
 * Q on, connectWIFI and openWifiWithCfg return false, and enableWifiQ registers a suggestion plus
 * a network request instead. Every instance method works on the manager passed to the constructor.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.annotation.TargetApi;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BLWifiManager {

    private WifiManager mWifiManager;

    /**
     * INVALID marks a null or empty capabilities string; NOPASS is any non-empty string containing
     * neither WPA nor WEP.
     */
    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
    }

    /**
     * Scans from the end and returns true only if every char is 0-9, A-F or a-f, so an empty
     * string counts as hex.
     */
    private boolean isHex(String key) {
        for (int i = key.length() - 1; i >= 0; i--) {
            final char c = key.charAt(i);
            if (!(c >= '0' && c <= '9' || c >= 'A' && c <= 'F' || c >= 'a' && c <= 'f')) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only 10, 26 or 58 all-hex characters pass; for example a 10-digit hex key passes, while a
     * 5-character text key fails and is later quoted as text.
     */
    private boolean isHexWepKey(String wepKey) {
        final int len = wepKey.length();

        // WEP-40, WEP-104, and some vendors using 256-bit WEP (WEP-232?)
        if (len != 10 && len != 26 && len != 58) {
            return false;
        }

        return isHex(wepKey);
    }

    /**
     * getWifiState and startStan are the only methods here that check this manager for null.
     */
    public BLWifiManager(WifiManager wifiManager) {
        mWifiManager = wifiManager;
    }

    /**
     * Skips setWifiEnabled when Wi-Fi is already on and returns true; otherwise returns
     * setWifiEnabled's result.
     */
    public boolean openWifi() {
        if (!mWifiManager.isWifiEnabled()) {
            return mWifiManager.setWifiEnabled(true);
        }

        return true;
    }

    /**
     * The result of setWifiEnabled is discarded, so callers cannot tell whether disabling took
     * effect.
     */
    public void closeWifi() {
        if (mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(false);
        }
    }

    public WifiManager wifiManager() {
        return mWifiManager;
    }

    public int getWifiState() {
        if (mWifiManager != null) {
            return mWifiManager.getWifiState();
        }
        // Reported when no manager was supplied.
        return WifiManager.WIFI_STATE_UNKNOWN;
    }

    public boolean startStan(){
        if (mWifiManager == null) {
            return false;
        }
        return mWifiManager.startScan();
    }

    /**
     * True if either the GPS or the network location provider is on; false when no LocationManager
     * service is returned.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            return gps || network;
        }

        return false;
    }

    /**
     * Saved configs hold SSIDs wrapped in double quotes, so the plain ssid is quoted before
     * comparing; returns the first match, or null when nothing matches or there is no list.
     */
    public WifiConfiguration isConfiguredSSID(String ssid) {
        List<WifiConfiguration> existingConfigs = wifiManager().getConfiguredNetworks();
        if (wifiManager().getConfiguredNetworks() != null) {
            for (WifiConfiguration existingConfig : existingConfigs) {
                if (existingConfig.SSID.equals("\"" + ssid + "\"")) {
                    return existingConfig;
                }
            }
        }
        return null;
    }

    /**
     * Returns false on Android Q and later; otherwise returns the result of the final
     * enableNetwork call.
     */
    public boolean connectWIFI(String SSID, String Password, WifiCipherType Type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return false;
        }

        // The result of openWifi is ignored; the loop below is what waits for the radio.
        openWifi();

        // Polls every 200 ms while the state is ENABLING; an interrupt is only logged and polling
        // continues, with no time limit.
        while (wifiManager().getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException localInterruptedException2) {
                Log.e("wifidemo", localInterruptedException2.toString());
            }
        }

        // The lowercased brand picks the path: for the two listed brands saved networks stay
        // enabled and a disconnect comes before re-enabling; for every other brand all saved
        // networks are disabled first so none competes with the target.
        String deviceBrand = android.os.Build.BRAND.toLowerCase();
        if (!"xiaomi".equals(deviceBrand) && !"redmi".equals(deviceBrand)) {
            // 非小米断开所有wifi
            List<WifiConfiguration> configuredNetworks = wifiManager().getConfiguredNetworks();
            if (configuredNetworks != null) {
                for (WifiConfiguration existingConfig : configuredNetworks) {
                    wifiManager().disableNetwork(existingConfig.networkId);
                }
            }
        }

        WifiConfiguration config;
        // 检测配置项中是否配置过该SSID
        config = isConfiguredSSID(SSID);

        if (config != null) {
            if ("xiaomi".equals(deviceBrand) || "redmi".equals(deviceBrand)) {
                // 小米需要先断连
                BLLogUtils.i("ApConfig","disconnectXiaomi " + SSID + " ,result = " + wifiManager().disconnect());
            }

            // attemptConnect true asks the system to connect to this saved network now.
            return wifiManager().enableNetwork(config.networkId, true);
        } else  {
            // Password and Type are used only on this path; a config already saved for the SSID is
            // reused as is, even if the password differs.
            WifiConfiguration NewConfig = createWifiInfo(SSID, Password, Type);
            // addNetwork returns -1 on failure, and that id is passed straight to enableNetwork.
            int netID = wifiManager().addNetwork(NewConfig);
            return wifiManager().enableNetwork(netID, true);
        }
    }

    /**
     * Runs two mechanisms together: a WPA2 suggestion added to the system list, whose status is
     * only logged, and a NetworkRequest for a Wi-Fi network matching the specifier, whose callback
     * receives the connected network.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    public void enableWifiQ(String ssid, String password, ConnectivityManager.NetworkCallback callback) {
        WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder();
        builder.setSsid(ssid);
        builder.setWpa2Passphrase(password);

        WifiNetworkSpecifier wifiSpecifier = builder.build();
        NetworkRequest.Builder builder2 = new NetworkRequest.Builder();
        builder2.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        builder2.setNetworkSpecifier(wifiSpecifier);

        WifiNetworkSuggestion.Builder suggBuilder = new WifiNetworkSuggestion.Builder();
        suggBuilder.setSsid(ssid);
        suggBuilder.setWpa2Passphrase(password);
        WifiNetworkSuggestion suggestion = suggBuilder.build();
        List<WifiNetworkSuggestion> suggestions = new ArrayList<>();
        suggestions.add(suggestion);
        int status = mWifiManager.addNetworkSuggestions(suggestions);
        BLLogUtils.d("jyqQ", "addNetworkSuggestions status: " + status);

        // A null callback is replaced by one that only logs onAvailable, so the request is still
        // made.
        if (callback == null) {
            callback = new ConnectivityManager.NetworkCallback(){
                @Override
                public void onAvailable(Network network) {
                    BLLogUtils.d("jyqQ", "enableWifiQ onAvailable");
                }
            };
        }

        NetworkRequest wifiRequest = builder2.build();
        // Uses the application context from BLAppUtils rather than a passed Context; if the
        // service is null, no request is made.
        ConnectivityManager connectivityManager = (ConnectivityManager) BLAppUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.requestNetwork(wifiRequest, callback);
        }
    }

    /**
     * Passes a null password, so a new WPA or WEP config gets no key; this suits open networks or
     * SSIDs that are already saved.
     */
    public boolean connectWIFI(ScanResult result) {
        return connectWIFI(result.SSID, null, wifiCipherType(result));
    }

    public WifiCipherType wifiCipherType(ScanResult result) {
        return wifiCipherType(result.capabilities);
    }

    /**
     * WPA is checked before WEP, matching only all-upper or all-lower case; for example
     * "[WPA2-PSK-CCMP][ESS]" gives WPA, "[WEP][ESS]" gives WEP, "[ESS]" gives NOPASS, and null or
     * empty gives INVALID.
     */
    public WifiCipherType wifiCipherType(String capabilities) {
        if (!TextUtils.isEmpty(capabilities)) {
            if ((capabilities.contains("WPA")) || (capabilities.contains("wpa"))) {
                Log.e("wifidemo", "wpa");
                return WifiCipherType.WIFICIPHER_WPA;
            } else if ((capabilities.contains("WEP")) || (capabilities.contains("wep"))) {
                Log.e("wifidemo", "wep");
                return WifiCipherType.WIFICIPHER_WEP;
            } else {
                Log.e("wifidemo", "no");
                return WifiCipherType.WIFICIPHER_NOPASS;
            }
        }
        return WifiCipherType.WIFICIPHER_INVALID;
    }

    /**
     * Starts from cleared bit sets and a quoted SSID, then fills them by type; INVALID matches no
     * branch and leaves key management empty.
     */
    public WifiConfiguration createWifiInfo(String SSID, String Password, WifiCipherType Type) {
        WifiConfiguration WC = new WifiConfiguration();
        WC.allowedAuthAlgorithms.clear();
        WC.allowedGroupCiphers.clear();
        WC.allowedKeyManagement.clear();
        WC.allowedPairwiseCiphers.clear();
        WC.allowedProtocols.clear();
        WC.SSID = "\"" + SSID + "\"";

        if (Type == WifiCipherType.WIFICIPHER_NOPASS) {
            WC.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (Type == WifiCipherType.WIFICIPHER_WEP) {
            // An empty WEP password leaves wepKeys[0] unset but still sets up WEP authentication.
            if (!TextUtils.isEmpty(Password)) {
                // Hex keys are stored raw; anything else is quoted, which marks it as a text key.
                if (isHexWepKey(Password)) {
                    WC.wepKeys[0] = Password;
                } else {
                    WC.wepKeys[0] = "\"" + Password + "\"";
                }
            }
            WC.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            WC.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            WC.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            WC.wepTxKeyIndex = 0;
        } else if (Type == WifiCipherType.WIFICIPHER_WPA) {
            // With an empty WPA password, preSharedKey stays unset.
            if (!TextUtils.isEmpty(Password)) {
                WC.preSharedKey = "\"" + Password + "\"";
            }
            // Allows both TKIP and CCMP under WPA and RSN, so access points using either cipher or
            // protocol can match.
            WC.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            WC.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            WC.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            WC.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            WC.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            WC.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            WC.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            WC.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            WC.status = WifiConfiguration.Status.ENABLED;
        }

        return WC;

    }

    /**
     * Returns false on Q and later. For brands other than the two listed, each saved network is
     * enabled and only the one whose quoted SSID matches gets attemptConnect true; Wi-Fi is then
     * switched on if it is off.
     */
    public boolean openWifiWithCfg(String ssid) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return false;
        }
        String deviceBrand = android.os.Build.BRAND.toLowerCase();
        if (!"xiaomi".equals(deviceBrand) && !"redmi".equals(deviceBrand)) {
            // 检测配置的所有网络
            for (WifiConfiguration existingConfig : wifiManager().getConfiguredNetworks()) {
                wifiManager().enableNetwork(existingConfig.networkId, existingConfig.SSID.equals("\"" + ssid + "\""));
            }
        }

        // Same rule as openWifi: true if already on, otherwise setWifiEnabled's result.
        if (!mWifiManager.isWifiEnabled()) {
            return mWifiManager.setWifiEnabled(true);
        }

        return true;
    }
}
