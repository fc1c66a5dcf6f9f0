/*
 * Holds compile-time product IDs, category IDs and INTENT_ key strings, plus a marker annotation
 * for HP product IDs that exists only in source.
 */
package cn.com.broadlink.unify.libs.data_logic.device.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 产品相关
 */

public class ConstantsProduct {

    public static final String M_M_PID = "0000000000000000000000007faf0000";

    public static final String D_D_PID = "00000000000000000000000082af0000";

    public static final String HP_PID = "000000000000000000000000c3aa0000";


    /**
     * Built from HP_PID with the suffix _3 appended, so it stays a compile-time constant and
     * differs from HP_PID only by that suffix.
     */
    public static final String HP_PID3 = HP_PID + "_3";

    /**
     * Holds the same string as MOBILE_MACHINE_Categoryid, so a category check against either
     * constant matches both.
     */
    public static final String AC_Categoryid = "00000000000000000000000000000138";

    public static final String HP_Categoryid = "feaf357655e93c98101e721475a55e04";

    public static final String MOBILE_MACHINE_Categoryid = "00000000000000000000000000000138";

    public static final String INTENT_APPLIANCE = "INTENT_APPLIANCE";
    public static final String INTENT_ENDPOINT = "INTENT_ENDPOINT";
    public static final String INTENT_GROUP = "INTENT_GROUP";
    public static final String INTENT_DEVICE = "INTENT_DEVICE";
    public static final String INTENT_NAME = "INTENT_NAME";
    /**
     * Its value is mProductInfo rather than the constant's name, so any code reading this key by
     * literal must use that string.
     */
    public static final String INTENT_PRODUCT = "mProductInfo";
    public static final String INTENT_CONFIG_TYPE = "INTENT_CONFIG_TYPE";
    public static final String INTENT_FAMILY = "INTENT_FAMILY";
    /**
     * Its value is INTENT_CATEGORYID, so code reading the key by literal must use that spelling.
     */
    public static final String INTENT_CATEORYID = "INTENT_CATEGORYID";
    public static final String INTENT_TYPE = "INTENT_TYPE";
    public static final String INTENT_ROOM = "INTENT_ROOM";
    public static final String INTENT_VALUE = "INTENT_VALUE";
    public static final String INTENT_ACTION = "INTENT_ACTION";
    public static final String INTENT_TITLE = "INTENT_TITLE";
    public static final String INTENT_ID = "INTENT_ID";
    public static final String INTENT_WIFI_SSID = "INTENT_WIFI_SSID";
    public static final String INTENT_WIFI = "INTENT_WIFI";
    public static final String INTENT_ARRAY = "INTENT_ARRAY";
    public static final String INTENT_TIME_OUT = "INTENT_TIME_OUT";
    public static final String DEVICE_TYPE_MARKERS = "deviceTypeMarkers";

    /**
     * SOURCE retention means the compiler discards this annotation, so it marks values in source
     * only and cannot be read at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConstantsHP_ProductPID {

    }
}
