/*
 * Gathers string keys shared across the app into one constants-only class, with a private
 * constructor leaving INSTANCE as its sole object. Values use three spellings: camelCase such as
 * familyInfo, upper snake case that repeats the constant name such as INTENT_DATA, and lower snake
 * case such as share_device_page. String comparison is case-sensitive, so any code that writes a
 * value out by hand must match its text and case exactly.
 */
package cn.com.broadlink.unify.libs.data_logic.app;

public final class CommonParams {
    public static final CommonParams INSTANCE = new CommonParams();

    private CommonParams() {
    }

    // 国际化
    public static final String LANGUAGE = "language";
    // 扫码结果
    public static final String QR_CODE = "qrCode";

    //family信息
    public static final String FAMILY_INFO = "familyInfo";
    //是否已有家庭的flag
    public static final String IS_FLOW_SYSTEM = "isFlowSystem";
    //是否是切换语言进入localization页面option
    public static final String IS_SWITCH_LANGUAGE = "isSwitchLanguage";
    //判断用户是否是设备管理者
    public static final String IS_DEVICE_ADMIN = "isDeviceAdmin";
    //首次添加设备
    public static final String IS_FIRST_ADD_DEVICE = "isFirstAddDevice";
    /**
     * Unlike the camelCase keys around it, the value repeats the constant name in upper case.
     */
    public static final String IS_SUPPORT_5G = "IS_SUPPORT_5G";
    // 网页链接
    public static final String URL = "url";
    // 带参的网页链接
    public static final String URL_PARAMS = "urlParams";
    /**
     * Value is the lower-case text did, so a key spelled DID would not match it.
     */
    public static final String DID = "did";
    // 层析路由 Intent Key
    public static final String INTERCEPT = "intercept";
    // 层析路由 Action
    public static final String ACTION = "action";
    //回调url
    public static final String CALLBACK_URL = "callBackUrl";
    //跳转app
    public static final String SKIP = "skip";
    //选中的标签
    public static final String TAB_INDEX = "TAB_INDEX";
    //账号
    public static final String INTENT_ACCOUNT = "INTENT_ACCOUNT";
    //名称
    public static final String INTENT_NAME = "INTENT_NAME";
    //分类名称
    public static final String INTENT_CODE = "INTENT_CODE";
    //地址
    public static final String INTENT_ADDRESS = "INTENT_ADDRESS";
    //城市
    public static final String INTENT_CITY = "INTENT_CITY";
    //省市
    public static final String INTENT_PROVINCES = "INTENT_PROVINCES";
    //提醒
    public static final String INTENT_TAG = "INTENT_TAG";
    //多个数组json
    public static final String INTENT_ARRAY = "INTENT_ARRAY";
    //动作
    public static final String INTENT_ACTION = "INTENT_ACTION";
    //布尔值
    public static final String INTENT_BOOLEAN = "INTENT_BOOLEAN";
    //方式
    public static final String INTENT_KEY_LIST_SCENE = "INTENT_KEY_LIST_SCENE";

    /**
     * Upper-case key whose value equals its constant name, like the other INTENT_ keys.
     */
    public static final String INTENT_FIRMWARE_REQUEST_DATA = "INTENT_FIRMWARE_REQUEST_DATA";
    //国家
    public static final String INTENT_COUNTRY = "INTENT_COUNTRY";
    //国家编码
    public static final String INTENT_COUNTRY_CODE = "INTENT_COUNTRY_CODE";

    //设备名称
    public static final String DEVICE_NAME = "deviceName";


    /**
     * camelCase value roomName, in the same style as DEVICE_NAME above.
     */
    public static final String ROOM_NAME = "roomName";
    //设置
    public static final String INTENT_DATA = "INTENT_DATA";

    /**
     * Generic value key beside INTENT_DATA; its text equals the constant name.
     */
    public static final String INTENT_VALUE = "INTENT_VALUE";

    /**
     * Generic id key, again spelled exactly as the constant name.
     */
    public static final String INTENT_ID = "INTENT_ID";

    /**
     * The value bLEndpointInfo does not match the constant name, so it must be read through this
     * constant or that exact string.
     */
    public static final String ENDPOINT_INFO = "bLEndpointInfo";

    /**
     * List counterpart of ENDPOINT_INFO, with its own distinct value endpointInfoList.
     */
    public static final String ENDPOINT_INFO_LIST = "endpointInfoList";

    //设备信息
    public static final String DEVICE = "device";

    //是否从AP配网进入小蜂配网
    public static final String IS_AP_GUIDE = "IS_AP_GUIDE";

    /**
     * Value equals the constant name in upper case.
     */
    public static final String DEVICE_GUIDE_PATH = "DEVICE_GUIDE_PATH";
    //分享邀请页面
    public static final String SHARE_DEVICE_PAGE = "share_device_page";
    //扫描蓝牙入网设备
    public static final String SCAN_BLUETOOTH_DEVICE = "scan_blue_device";
    //设备隐私条款撤回
    public static final String INTENT_PIVACY_TERAM_WITHDRAW = "INTENT_PIVACY_TERAM_WITHDRAW";

    //要升级设备的设备名字 - 设备OTA
    public static final String INTENT_OTA_NAME = "INTENT_OTA_NAME";

    //升级的固件版本
    public static final String INTENT_VERSION = "INTENT_VERSION";
}
