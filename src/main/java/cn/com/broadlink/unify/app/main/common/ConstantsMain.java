/*
 * Collects intent extra keys and fixed ids shared across the main screens. Most keys hold the same
 * text as their own name.
 */
package cn.com.broadlink.unify.app.main.common;

public class ConstantsMain {

    public static final String INTENT_IS_REFRESH_ROOM = "INTENT_IS_REFRESH_ROOM";

    public static final String INTENT_ROOM_INDEX = "INTENT_ROOM_INDEX";

    public static final String INTENT_ID = "INTENT_ID";

    public static final String INTENT_TAG = "INTENT_TAG";

    public static final String INTENT_DEVICE = "INTENT_DEVICE";

    public static final String INTENT_GROUP = "INTENT_GROUP";

    public static final String ID_ALL_DEVICE = "ID_ALL_DEVICE";

    public static final String ID_SHARE_DEVICE = "ID_SHARE_DEVICE";

    public static final String INTENT_ARRAY = "INTENT_ARRAY";

    public static final String INTENT_TEMP = "INTENT_TEMP";

    public static final String INTENT_HUM = "INTENT_HUM";

    public static final String INTENT_WEATHER_ICON = "INTENT_WEATHER_ICON";

    public static final String INTENT_WEATHER_NAME = "INTENT_WEATHER_NAME";

    public static final String INTENT_VERSION = "INTENT_VERSION";

    /**
     * The value differs from the constant's name, so sender and receiver must both use this
     * constant, not a typed literal.
     */
    public static final String INTENT_VALUE = "ITENT_VALUE";

    /**
     * This holds the same string as ActivityPathMain.Web.Params.URL.
     */
    public static final String INTENT_URL = "url";

    public static final String[] LAMPSRVS = {"102", "272", "314"};

}
