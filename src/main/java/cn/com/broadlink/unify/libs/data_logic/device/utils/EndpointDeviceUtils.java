/*
 * Keeps two mutable process-wide flags, both starting false, and two icon key strings as public
 * static fields that any caller can overwrite.
 */
package cn.com.broadlink.unify.libs.data_logic.device.utils;

public final class EndpointDeviceUtils {


    public static boolean isMobileAirConditioner = false;

    public static boolean isDehumidifier = false;
    public static String MobileAirConditionerIcon = "MobileAirConditionerIcon";
    public static String DehumidifierIcon = "DehumidifierIcon";

    public static final EndpointDeviceUtils INSTANCE = new EndpointDeviceUtils();

    private EndpointDeviceUtils() {
    }


}
