/*
 * String constants naming the actions a web page asks the native side to run through the
 * JavaScript bridge. Only the values matter across the bridge: they are case-sensitive and must
 * equal what page scripts send, so a constant can be renamed freely but its value can't change
 * without changing those scripts. Names and values don't always agree, for example DEVICEINO holds
 * "deviceinfo" and GET_DEVICE_LOAD_INGO holds "getDeviceVirtualGroups". Values mix styles such as
 * "devicecontrol", "openDeviceControlPage" and "load_h5_completed", so copy a value from here
 * rather than rebuilding it from a name. No two constants share a value, so a new action needs a
 * string not already listed.
 */
package cn.com.broadlink.unify.libs.h5_bridge.constants;

/**
 * Description :
 * JSBridge Action constants
 */

public class JSBridgeActions {

    //获取系统语音
    public static final String GET_SYSTEM_SETTINGS = "getSystemSettings";
    //初始化
    public static final String INIT = "init";
    //打开URL
    public static final String OPEN_URL = "openUrl";
    //HTTP请求
    public static final String HTTP_REQUERT = "httpRequest";
    //初始化HTTP请求
    public static final String CLOUD_SERVICE = "cloudServices";
    //获取用户信息
    public static final String GET_USERINFO = "getUserInfo";
    //打开扫码页面
    public static final String OPEN_QRCODE_PAGE = "openQrScanPage";
    //打开APP支持页面
    public static final String OPEN_SUPPORT_PAGE = "openSupportPage";
    //取到家庭信息
    public static final String GET_FAMILYINFO = "getFamilyInfo";
    //取设备列表
    public static final String GET_DEVICE_LIST = "getDeviceList";
    //打开页面添加网关类设备
    public static final String OPEN_PRODUCT_ADD_PAGE = "openProductAddPage";
    //取网关下面子设备列表数据
    public static final String GET_GETWAY_SUBDEVLIST = "getGetwaySubDeviceList";
    //获取网关下面子设备产品信息列表
    public static final String OPEN_GATEWAY_SUB_PRODUCT_CATEGORY_LIST_PAGE = "openGatewaySubProductCategoryListPage";
    //获取设备属性数据
    public static final String DEVICEINO = "deviceinfo";
    //获取手机wifi信息
    public static final String GET_WIFI_INFO = "wifiInfo";
    //打开单个设备控制界面
    public static final String OPEN_DEV_CRTL_PAGE = "openDeviceControlPage";
    //设备DNA控制
    public static final String DNA_CONTROL = "devicecontrol";
    //获取联动列表
    public static final String GET_LINKAGE_LIST = "getLinkageList";
    //添加场景
    public static final String ADD_SCENE_PAGE = "addScenePage";

    //获取设备属性列表
    public static final String GET_DEV_PROFILE = "getDeviceProfile";

    //修改设备
    public static final String DEVICE_MODIFY = "deviceModify";

    //设备配网，设置初始化数据
    public static final String ADD_DEVICE_TO_NETWORK_INIT = "addDeviceToNetworkInit";

    //获取设备虚拟分组
    public static final String GET_DEVICE_LOAD_INGO = "getDeviceVirtualGroups";

    //设置导航栏和状态栏
    public static final String SET_NAVSTATUS_BAR_COLOR = "setNavigationStatusBar";

    //根据主控CODE 获取 遥控器CODE 列表
    public static final String CLOUD_AC_IR_CODE = "cloudAcIrCode";
    //根据主控CODE 下载红外码
    public static final String CLOUD_AC_DOWNLOAD = "cloudAcDownload";



    //h5添加设备到家庭
    public static final String ADD_DEVICE_TO_FAMILY = "addDeviceToFamily";
    //h5批量添加设备到家庭
    public static final String ADD_DEVICE_LIST_TO_FAMILY = "addDeviceListToFamily";

    //h5删除家庭下的设备
    public static final String DELETE_FAMILY_DEVICE_LIST = "deleteFamilyDeviceList";


    //获取当前家庭场景列表
    public static final String GET_GETFAMILY_SCENELIST = "getFamilySceneList";

    //获取当前家庭房间列表
    public static final String GET_DEVICEROOM = "getDeviceRoom";

    /**
     * "getAppSettings" is a different action string from GET_SYSTEM_SETTINGS's
     * "getSystemSettings"; the two are not interchangeable.
     */
    public static final String GET_APP_SETTINGS = "getAppSettings";

    //获取设备授权 ticket
    public static final String DEVICE_AUTH = "deviceAuth";

    //检查设备授权ticket
    public static final String DEVICE_AUTH_CHECK = "checkDeviceAuth";

    //cordova loading
    public static final String CORDOCA_LOADING = "cordovaLoading";

    //获取随机红外码
    public static final String RANDOM_IR_CODE = "randomIRCode";

    // gps定位
    public static final String GPS_LOCATION = "gpsLocation";

    //选择相册图片
    public static final String SELECT_PICTURE = "selectPicture";

    // h5页面加载完成
    public static final String LOAD_H5_COMPLETED = "load_h5_completed";

    //订阅设备状态
    public static final String SUBSCRIBE_DEVICE_STATUS = "subscribeDeviceStatus";

    // 关闭webView
    public static final String CLOSE_WEBVIEW = "closeWebView";

    /**
     * Has no note beside it, so the string value alone defines it; keep that value as page scripts
     * send it.
     */
    public static final String H5_PRIVATE_DATA = "h5PrivateData";

    /**
     * Like the constant above, defined only by its string value, which must match the page's
     * spelling exactly.
     */
    public static final String PHONE_VIBRATE = "phoneVibrate";

    //打开设备大面板界面
    public static final String OPEN_DEVICE_PROPERTY_PAGE = "openDevicePropertyPage";

    //打开产品配网界面
    public static final String OPEN_PRODUCT_CONFIG_PAGE = "openProductConfigPage";
}
