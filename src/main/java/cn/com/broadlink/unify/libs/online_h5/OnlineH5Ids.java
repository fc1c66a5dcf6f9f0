/*
 * String keys for in-app web pages. Each value is this class's fully qualified name plus a dot and
 * a suffix, for example "cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.HELP_CENTER".
 * OnlineH5UrlManager.url finds a page only when an item's id attribute equals such a value
 * exactly, character for character. Moving or renaming this class therefore changes every key.
 */
package cn.com.broadlink.unify.libs.online_h5;

public class OnlineH5Ids {

    /**
     * 隐私政策（账号）
     */
    public static final String PRIVACY_POLICY_ACCOUNT        = OnlineH5Ids.class.getName() + ".PRIVACY_POLICY_ACCOUNT";
    /**
     * 帮助中心
     */
    public static final String HELP_CENTER                   = OnlineH5Ids.class.getName() + ".HELP_CENTER";
    /**
     * 第三方服务
     */
    public static final String THIRD_PARTY_SERVICE           = OnlineH5Ids.class.getName() + ".THIRD_PARTY_SERVICE";

    /**
     * 帮助与反馈
     */
    public static final String FEEDBACK                      = OnlineH5Ids.class.getName() + ".FEEDBACK";

    /**
     * 宣传册
     */
    public static final String BROCHURE                      = OnlineH5Ids.class.getName() + ".BROCHURE";

    /**
     * 使用说明
     */
    public static final String INSTRUCTION_BOOK              = OnlineH5Ids.class.getName() + ".INSTRUCTION_BOOK";

    /**
     * 隐私政策（设备添加）
     */
    public static final String PRIVACY_POLICY_DEVICE_ADD     = OnlineH5Ids.class.getName() + ".PRIVACY_POLICY_DEVICE_ADD";

    /**
     * 选择 2G/5G WIFI 页面
     */
    public static final String DEVICE_TWO_NETWORK_TYPE       = OnlineH5Ids.class.getName() + ".DEVICE_TWO_NETWORK_TYPE";

    /**
     * 消息中心
     */
    public static final String MESSAGE_CENTER                = OnlineH5Ids.class.getName() + ".MESSAGE_CENTER";

    /**
     * 添加流程指引第一步
     */
    public static final String DEVICE_ADD_GUIDE_1            = OnlineH5Ids.class.getName() + ".DEVICE_ADD_GUIDE_1";
    /**
     * Device-type variants of the first guide step. Each one is looked up independently of the
     * generic key above.
     */
    public static final String DEVICE_ADD_GUIDE_1_DEHUMIDIFIER            = OnlineH5Ids.class.getName() + ".DEVICE_ADD_GUIDE_1_DEHUMIDIFIER";
    /**
     * The value ends in lower-case "_heatpump" even though the constant name is upper case.
     * Because lookups are case-sensitive, the matching id must use the lower-case form.
     */
    public static final String DEVICE_ADD_GUIDE_1_HEATPUMP            = OnlineH5Ids.class.getName() + ".DEVICE_ADD_GUIDE_1_heatpump";
    public static final String DEVICE_ADD_GUIDE_1_MOBILE_MACHINE            = OnlineH5Ids.class.getName() + ".DEVICE_ADD_GUIDE_1_MOBILE_MACHINE";

    /**
     * 添加流程指引第二步
     */
    public static final String DEVICE_ADD_GUIDE_2            = OnlineH5Ids.class.getName() + ".DEVICE_ADD_GUIDE_2";
    /**
     * Device-type variants of the second guide step, following the same pattern as step one.
     */
    public static final String DEVICE_ADD_GUIDE_2_DEHUMIDIFIER            = OnlineH5Ids.class.getName() + ".DEVICE_ADD_GUIDE_2_DEHUMIDIFIER";
    /**
     * Same lower-case "_heatpump" suffix as the step-one heat pump key.
     */
    public static final String DEVICE_ADD_GUIDE_2_HEATPUMP            = OnlineH5Ids.class.getName() + ".DEVICE_ADD_GUIDE_2_heatpump";
    public static final String DEVICE_ADD_GUIDE_2_MOBILE_MACHINE            = OnlineH5Ids.class.getName() + ".DEVICE_ADD_GUIDE_2_MOBILE_MACHINE";

    /**
     * 设备离线帮助
     */
    public static final String HELP_DEVICE_OFFLINE           = OnlineH5Ids.class.getName() + ".HELP_DEVICE_OFFLINE";

    /**
     * 添加设备 AP 列表
     */
    public static final String DEVICE_ADD_DEVICE_AP_LIST     = OnlineH5Ids.class.getName() + ".DEVICE_ADD_DEVICE_AP_LIST";
}
