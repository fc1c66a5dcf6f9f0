/*
 * Builds full endpoint addresses for push messages, push switches, token registration, templates
 * and linkages by joining one shared host prefix with fixed paths. initPushUrl must run first,
 * because it sets the static prefix that every getter reads. Calling it again moves all endpoints
 * to the new host at once.
 */
package cn.com.broadlink.unify.libs.notification.constant;

import java.util.Locale;

public class UrlConstant {

    /**
     * Every getter reads this field. It is null until initPushUrl runs, and until then each getter
     * returns a string that starts with "null".
     */
    private static String PUSH_HOST_URL;

    private static final String PUSH_HOST = "https://%s";

    /**
     * query push message
     * 查询消息列表
     */
    private static final String QUERY_PUSH_MESSAGE_URL = "/appfront/v1/notifypush/query";


    /**
     * query push switch
     * 查询推送开关
     */
    private static final String QUERY_PUSH_SWITCH_URL = "/ec4/v1/pusher/favorpushtype/query";


    /**
     * set push switch
     * 订阅或取消订阅push消息
     */
    private static final String SET_PUSH_SWITCH_URL = "/ec4/v1/pusher/favorpushtype/manage";



    /**
     *  Query unread push message number
     * 查询未读消息数量
     */
    private static final String QUERY_UNREAD_MSG_URL = "/appfront/v1/notifypush/getnotqueried";



    /**
     * query push message filtered by device
     * 通知信息查询
     */
    private static final String PUSH_DEVICE_FILTER_URL = "/appfront/v1/notifypush/filteruserdid";

    /**
     * query template list info
     * 查询通知模板列表
     */
    private static final String QUERY_TEMPALTE_URL = "/appfront/v1/tempalte/query";

    /**
     * report token to server
     * APP上报token
     */
    private static final String REPORT_TOKEN_URL = "/appfront/v1/pusher/registerforremotenotify";

    /**
     * sign out push for this account on server
     * 账号登出时注销绑定
     */
    private static final String SIGNOUT_PUSH_URL = "/appfront/v1/pusher/signoutaccount";

    /**
     * 查询所有联动
     */
    private static final String QUERY_LINKAGE_URL = "/appfront/v2/linkage/query";

    /**
     * 添加联动
     */
    private static final String ADD_LINKAGE_URL = "/appfront/v2/linkage/add";


    /**
     * 删除联动
     */
    private static final String DELE_LINKAGE_URL = "/appfront/v2/linkage/delete";





    /**
     * Each getter reads the prefix when it is called, so strings fetched before initPushUrl, or
     * before a host change, are not updated afterwards.
     */
    public static String getQueryPushSwitchUrl() {

        return PUSH_HOST_URL + QUERY_PUSH_SWITCH_URL;

    }


    public static String getSetPushSwitchUrl() {

        return PUSH_HOST_URL + SET_PUSH_SWITCH_URL;

    }

    public static String getQueryUnreadMsgUrl() {

        return PUSH_HOST_URL + QUERY_UNREAD_MSG_URL;

    }



    public static String getQueryPushMessagetUrl() {

        return PUSH_HOST_URL + QUERY_PUSH_MESSAGE_URL;

    }

    public static String getPushDeviceFilterUrl() {

        return PUSH_HOST_URL + PUSH_DEVICE_FILTER_URL;

    }

    public static String getQueryTempalteUrl() {

        return PUSH_HOST_URL + QUERY_TEMPALTE_URL;

    }

    public static String getReportTokenUrl() {

        return PUSH_HOST_URL + REPORT_TOKEN_URL;

    }


    public static String getSignOutPushUrl() {

        return PUSH_HOST_URL + SIGNOUT_PUSH_URL;

    }


    /**
     * @param host push server host, without scheme
     */
    public static void initPushUrl(String host) {

        PUSH_HOST_URL = String.format(Locale.ENGLISH, PUSH_HOST, host);
    }


    /**
     * The linkage paths share the push host prefix, so one initPushUrl call serves both groups.
     */
    public static String getQueryLinkageUrl() {

        return PUSH_HOST_URL + QUERY_LINKAGE_URL;

    }

    public static String getAddLinkageUrl() {

        return PUSH_HOST_URL + ADD_LINKAGE_URL;

    }

    public static String getDeleLinkageUrl() {

        return PUSH_HOST_URL + DELE_LINKAGE_URL;

    }




}
