/*
 * String helpers: formatting fixed to the English locale, and joining device MAC addresses into
 * one string.
 */
package cn.com.broadlink.unify.common;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;

import java.util.List;
import java.util.Locale;

public class BLStringUtils {

    public static String format(String format,Object...args){
        // Locale.ENGLISH keeps numbers in ASCII form whatever the device locale is. For example,
        // "%.1f" with 1.5 gives "1.5" instead of "1,5" under a German locale.
        return String.format(Locale.ENGLISH, format, args);
    }

    /**
     * The devices' MAC addresses, comma separated, in list order.
     */
    public static String getAllMacs(List<BLDNADevice> devices) {
        // The comma goes before every element except the first, so there is no trailing separator,
        // and an empty list gives "".
        StringBuilder macs = new StringBuilder();
        for (BLDNADevice device : devices) {
            if (macs.length() > 0) {
                macs.append(",");
            }
            macs.append(device.getMac());
        }
        return macs.toString();
    }
}
