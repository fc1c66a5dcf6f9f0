/*
 * Collects the shared string constants of the device screens: H5 route fragments to open, keys for
 * Intent extras, and a key for the version being upgraded.
 */
package cn.com.broadlink.unify.app.device.common;

public class ConstantsDevice {

    /**
     * Hash routes that begin with "#/", meant to be opened inside the H5 page.
     */
    public static final String H5_PARAM_STATUS_QUERY = "#/statusQuery/index";
    public static final String H5_PARAM_COMMISSION_REPAIR = "#/commissionRepair/index";

    /**
     * Keys for Intent extras; each constant's value is the same as its name.
     */
    public static final String INTENT_VALUE = "INTENT_VALUE";
    public static final String INTENT_ID    = "INTENT_ID";
    public static final String INTENT_DATA  = "INTENT_DATA";
    public static final String INTENT_DEVICE = "INTENT_DEVICE";
    public static final String INTENT_GROUP  = "INTENT_GROUP";
    public static final String INTENT_APPLIANCE  = "INTENT_APPLIANCE";
    public static final String INTENT_ICON_PATH  = "INTENT_ICON_PATH";

    /**
     * Key under which the version currently being upgraded is stored or passed.
     */
    public static final String UPGRADE_ING_VERSION  = "UPGRADE_ING_VERSION";

}
