/*
 * Maps route constants to string names, every one ending in Activity and grouped with short notes
 * by screen. Most values are the constant's words rewritten in CamelCase, but HOMEPAGE_ACTIVITY
 * maps to HomePageUpdateActivity. A private constructor and a single INSTANCE leave a class whose
 * only content is these static fields.
 */
package cn.com.broadlink.unify.libs.data_logic.router;

/**
 * 以默认方式启动的 Activity 配置映射
 */
public final class BlRoute {
    /*----- App included modules -----*/

    // Main 首页
    public static final String HOMEPAGE_ACTIVITY = "HomePageUpdateActivity";

    //账号登录
    public static final String ACCOUNT_LOGIN_ACTIVITY = "AccountLoginActivity";
    //账号信息设置
    public static final String ACCOUNT_INFO_ACTIVITY = "AccountInfoActivity";

    //通知中心
    public static final String NOTIFICATION_CENTER_ACTIVITY = "NotificationCenterActivity";
    //通知设备详情
    public static final String NOTIFICATION_DEVICE_DETAIL_ACTIVITY = "NotificationDeviceDetailActivity";

    // Main Web 服务通用 WebView 容器 Id
    public static final String BASE_CORDOVA_ACTIVITY = "BaseCordovaActivity";

    // 多选子设备
    public static final String SCENE_MULTIPLE_SUBDEVICE_CHOOSE_ACTIVITY = "SceneMultipleSubDeviceChooseActivity";

    // Main App 启动页 - 下载或更新页面
    public static final String APP_RESOURCE_DOWNLOAD_ACTIVITY = "AppResourceDownloadActivity";

    // Device H5应用通用标题栏的 WebView 容器
    public static final String DEVICE_H5_ACTIVITY = "DeviceH5Activity";

    // 虚拟设备体验页面
    public static final String VIRTUAL_DEVICE_EXPERIENCE_ACTIVITY = "VirtualDeviceExperienceActivity";

    // App 激活扫码页面
    public static final String APP_ACTIVATE_SCAN_QR_CODE_ACTIVITY = "AppActivateScanQRCodeActivity";

    //扫码界面
    public static final String COMMON_QR_CODE_SCAN_ACTIVITY = "CommonQrCodeScanActivity";

    //家庭通用设置
    public static final String COMMON_SET_ACTIVITY = "CommonSetActivity";

    //家庭列表
    public static final String FAMILY_LIST_ACTIVITY = "FamilyListActivity";

    //加入家庭信息
    public static final String FAMILY_JOIN_INFO_ACTIVITY = "FamilyJoinInfoActivity";

    //关于
    public static final String ABOUT_ACTIVITY = "AboutActivity";

    //分享
    public static final String DEVICE_SHARE_INFO_ACTIVITY = "DeviceShareInfoActivity";

    //通过二维码生成
    public static final String FAMILY_QR_CODE_SHARE_ACTIVITY = "FamilyQrCodeShareActivity";

    //设备选择房间
    public static final String FIND_DEVICE_CHOOSE_ROOM_ACTIVITY = "FindDeviceChooseRoomActivity";

    //主设备页
    public static final String DEVICE_ATTR_ACTIVITY = "DeviceAttrActivity";

    //设备分组的设备页
    public static final String DEVICE_GROUP_ATTR_ACTIVITY = "DeviceGroupAttrActivity";

    /**
     * Third ATTR route beside DEVICE_ATTR_ACTIVITY and DEVICE_GROUP_ATTR_ACTIVITY, with value
     * ShareDeviceAttrActivity; unlike its neighbours it carries no note.
     */
    public static final String SHARE_DEVICE_ATTR_ACTIVITY = "ShareDeviceAttrActivity";

    /**
     * Sole instance; the class has no instance state, so every route is read from its static
     * fields.
     */
    public static final BlRoute INSTANCE = new BlRoute();

    /**
     * Private, so INSTANCE is the only BlRoute that code outside this class can reach.
     */
    private BlRoute() {
    }
}
