/*
 * Path strings identifying native app pages, grouped by a leading segment such as /common,
 * /product, /device or /scene. Each value is a whole path, so changing one changes the page
 * identifier every user of that constant passes on.
 */
package cn.com.broadlink.unify.libs.h5_bridge.constants;

public class NativePagePath {
    /**
     * 公共Web页
     */
    public static final String COMMON_WEB = "/common/web";

    /**
     * 二维码页面
     */
    public static final String QR_SCAN = "/common/scanQRCode";

    /**
     * App支持页面
     */
    public static final String MAIN_SUPPORT = "/common/support";

    /**
     * 产品分类列表
     */
    public static final String PRODUCT_CATEGORY = "/product/category";

    /**
     * 产品详情
     */
    public static final String PRODUCT_DETAIL = "/product/detail";

    /**分类添加设备页面*/
    public static final String DEVICE_ADD = "/product/add";

    /**
     * A separate path from DEVICE_ADD; "/product/addlist" is not built by appending to
     * "/product/add".
     */
    public static final String DEVICE_ADD_LIST = "/product/addlist";

    // 设备 h5 主页面
    public static final String DEVICE_MAIN = "/device/h5";

    /**
     * 属性页
     */
    public static final String DEVICE_ATTRIBUTE = "/device/attribute";

    /**
     *  分享属性页
     */
    public static final String DEVICE_SHARE_ATTRIBUTE = "/device/shareAttribute";

    /**
     * 分组属性页
     */
    public static final String DEVICE_GROUP_ATTRIBUTE = "/device/group/groupAttribute";

    /**
     * 添加场景
     */
    public static final String ADD_SCENE = "/scene/add";

    /**
     * 产品配网页面
     */
    public static final String PRODUCT_CONFIG = "/common/productConfig";
}
