/*
 * String constants only, with no logic: a few identifier values and a set of INTENT_ key names.
 * FindDevicePresenter compares HP_Categoryid with CategoryUtil.CATEGORY_ID to choose the argument
 * it passes to smartConfigCanel.
 */
package cn.com.broadlink.unify.app.product.constants;

public class ConstantsProduct {

    public static final String AC_Categoryid = "00000000000000000000000000000138";

    public static final String HP_Categoryid = "feaf357655e93c98101e721475a55e04";
    public static final String HP_PID = "000000000000000000000000c3aa0000";
    /**
     * HP_PID3 is HP_PID with the suffix _3 appended, written out in full instead of built by
     * concatenation, so the two must be edited together.
     */
    public static final String HP_PID3 = "000000000000000000000000c3aa0000_3";

    public static final String INTENT_TITLE = "INTENT_TITLE";
    /**
     * The value INTENT_CATEGORYID differs from the constant's name. Code refers to the name, while
     * anything that stores or reads the key sees the value.
     */
    public static final String INTENT_CATEORYID = "INTENT_CATEGORYID";
    public static final String INTENT_DEVICE = "INTENT_DEVICE";
    public static final String INTENT_ROOM = "INTENT_ROOM";
    public static final String INTENT_NAME = "INTENT_NAME";
    public static final String INTENT_TYPE = "INTENT_TYPE";
    public static final String INTENT_WIFI_SSID = "INTENT_WIFI_SSID";
    public static final String INTENT_APPLIANCE = "INTENT_APPLIANCE";
    public static final String INTENT_FAMILY = "INTENT_FAMILY";
    public static final String INTENT_WIFI = "INTENT_WIFI";
    public static final String INTENT_VALUE = "INTENT_VALUE";
    public static final String INTENT_TIME_OUT = "INTENT_TIME_OUT";
    /**
     * Unlike the other keys, this value does not repeat its constant name; it is mProductInfo.
     */
    public static final String INTENT_PRODUCT = "mProductInfo";

    public static final String INTENT_ENDPOINT = "INTENT_ENDPOINT";
    public static final String INTENT_CONFIG_TYPE = "INTENT_CONFIG_TYPE";
    public static final String INTENT_ACTION = "INTENT_ACTION";
    public static final String INTENT_GROUP = "INTENT_GROUP";
    public static final String INTENT_ID = "INTENT_ID";
    public static final String INTENT_ARRAY = "INTENT_ARRAY";
}
