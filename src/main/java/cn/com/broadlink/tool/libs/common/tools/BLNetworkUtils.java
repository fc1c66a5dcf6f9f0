/*
 * Reads Wi-Fi and connectivity facts from WifiManager and ConnectivityManager: the joined
 * network's name and frequency band, the phone's and the gateway's IPv4 addresses, and whether an
 * internet-capable network is active. The Wi-Fi getters share wifiManager and wifiInfo and return
 * null or false when a manager or info is missing. Addresses arrive as ints and go through
 * intToIp.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Locale;

/**
 * The phone's network: Wi-Fi name, band, addresses, connectivity.
 */
public final class BLNetworkUtils {

    private BLNetworkUtils() {
    }

    private static WifiManager wifiManager(Context context) {
        // The application context is used so the system service is not tied to an Activity.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private static WifiInfo wifiInfo(Context context) {
        WifiManager wm = wifiManager(context);
        return wm == null ? null : wm.getConnectionInfo();
    }

    /** The SSID of the joined Wi-Fi without quotes, or null when none is known. */
    public static String wifiSSID(Context context) {
        WifiInfo info = wifiInfo(context);
        String ssid = info == null ? null : info.getSSID();
        // WifiManager reports UNKNOWN_SSID when no name is available, so it is mapped to null like
        // a missing info.
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return null;
        }
        // The name comes quoted when it is valid text, so "\"Home\"" becomes Home; the length
        // check keeps a lone quote character from reaching substring(1, 0).
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static boolean is5GHz(int frequency) {
        // Both bounds are exclusive, in MHz: 5180 gives true, while 2412 and 5900 give false.
        return frequency > 4900 && frequency < 5900;
    }

    public static boolean wifiIs5G(Context context) {
        WifiInfo info = wifiInfo(context);
        return info != null && is5GHz(info.getFrequency());
    }

    public static String localIp(Context context) {
        WifiInfo info = wifiInfo(context);
        return info == null ? null : intToIp(info.getIpAddress());
    }

    public static String wifiGateWay(Context context) {
        WifiManager wm = wifiManager(context);
        DhcpInfo dhcp = wm == null ? null : wm.getDhcpInfo();
        return dhcp == null ? null : intToIp(dhcp.gateway);
    }

    /** Whether the phone has a network that reaches further than this device. */
    public static boolean checkNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Only the INTERNET capability is checked, not whether the network has been validated.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    private static String intToIp(int ip) {
        // The lowest byte becomes the first part: 0x0101A8C0 gives 192.168.1.1. Masking with 0xff
        // after each shift drops the sign bits, so negative ints still give parts from 0 to 255.
        return String.format(Locale.ENGLISH, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
    }
}
