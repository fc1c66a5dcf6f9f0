/*
 * A single shared object keeps one user's session, language, app ids and push token, and turns
 * them into the headers and request objects that PushPostManager sends to the push service. init
 * stores the session fields, builds the header set for either Google or Alibaba Cloud, and passes
 * host to UrlConstant. refreshToken later rebuilds the header for the given system and, when the
 * token is not empty, reports it and then enables push for it. Every request method takes its
 * headers from the one shared baseHeaderMap. managePush and destroy send whatever token setToken
 * last stored.
 */
package cn.com.broadlink.unify.libs.notification.impl;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.notification.constant.UrlConstant;
import cn.com.broadlink.unify.libs.notification.interfaces.Callback;
import cn.com.broadlink.unify.libs.notification.interfaces.PushNotifyInterface;
import cn.com.broadlink.unify.libs.notification.interfaces.QueryPushEnableCallback;
import cn.com.broadlink.unify.libs.notification.model.ManageTypeInfo;
import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageResponse;
import cn.com.broadlink.unify.libs.notification.model.requests.ManagePushRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.QueryUnreadMsgRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.TokenReportRequest;
import cn.com.broadlink.unify.libs.notification.model.response.BaseResponse;
import cn.com.broadlink.unify.libs.notification.model.response.QueryPushEnableResponse;
import cn.com.broadlink.unify.libs.notification.model.response.QueryUnreadMsgResponse;

import com.alibaba.fastjson.JSON;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushManager implements PushNotifyInterface {

    /**
     * These are the values sent in the system header. initBaseHeader compares against
     * SYSTEM_ANDROID_ALI to pick aliAppId, and any other value picks googleAppId.
     */
    public static final String SYSTEM_ANDROID_ALI    = "android-alicloud";
    public static final String SYSTEM_ANDROID_GOOGLE = "android-google";
    public static       String TAG                   = "PushManager";
    private static final String LOG_TAG = "pushManager";
    private static PushManager pushManager;
    private String userId;
    private String loginSession;
    private String licenseId;
    private String language;
    /**
     * Only setToken assigns this field, and only with a non-empty value. It stays null until then,
     * and managePush and destroy send it as it stands.
     */
    private String token;
    private String googleAppId;
    private String aliAppId;
    private String host;
    /**
     * Headers shared by every request. initBaseHeader rebuilds the map whole, and getHeaderMap
     * hands out this same instance, so any entry a caller adds stays in it until the next rebuild.
     */
    private Map<String, String> baseHeaderMap;
    private boolean needReportAlitoken = false;

    private PushManager() {
    }

    /**
     * Each call overwrites messageId with the current time in milliseconds, so two calls in the
     * same millisecond share a value. If init chose neither system and no token was set, the map
     * holds only messageId.
     */
    private Map<String, String> getHeaderMap() {
        if (null == baseHeaderMap) {
            baseHeaderMap = new HashMap<>();
        }
        baseHeaderMap.put("messageId", System.currentTimeMillis() + "");
        return baseHeaderMap;
    }

    /**
     * Creates the instance on the first call. All state lives in this one object, so init and
     * refreshToken affect every later request.
     */
    public static PushManager getInstance() {
        if (pushManager == null) {
            synchronized (PushManager.class) {
                pushManager = new PushManager();
            }
        }
        return pushManager;
    }

    /**
     * Replaces the whole map, which drops familyId and every other entry added since. userid and
     * loginSession go out twice: under the lower-case names and again as ReqUserId and
     * ReqUserSession.
     */
    private void initBaseHeader(String userid, String loginSession, String licenseId, String language, String system) {
        baseHeaderMap = new HashMap<>();
        baseHeaderMap.put("userid", userid);
        baseHeaderMap.put("loginsession", loginSession);
        baseHeaderMap.put("licenseid", licenseId);
        baseHeaderMap.put("language", language);
        baseHeaderMap.put("ReqUserId", userid);
        baseHeaderMap.put("ReqUserSession", loginSession);
        baseHeaderMap.put("system", system);
        baseHeaderMap.put("appid", SYSTEM_ANDROID_ALI.equals(system) ? aliAppId : googleAppId);
    }

    /**
     * Reports the token as a single "app" recipient for the user. PushPostManager.tokenReport does
     * the send on an IO thread and runs the callback on the main thread.
     */
    private void reportToken(String token, String userid, Callback<BaseResponse> callback) {
        TokenReportRequest reportRequest = new TokenReportRequest();
        reportRequest.setToUser(token);
        reportRequest.setUserId(userid);
        reportRequest.setToUserType("app");
        PushPostManager.tokenReport(reportRequest, getHeaderMap(), callback);
    }

    /**
     * Entry point for a new or changed push token. system should be one of the two SYSTEM_
     * constants, because it decides the appid header.
     */
    public void refreshToken(String token, String system) {
        setToken(token, system);
    }

    private void setToken(String token, String system) {
        // Without a userId from init, nothing is rebuilt or sent, so calling refreshToken before
        // init has no effect beyond the log line.
        if (TextUtils.isEmpty(userId)) {
            BLLogUtils.d(LOG_TAG, "setToken, userId is empty and cannot report this token");
            return;
        }
        // The header is rebuilt before the empty-token check, so an empty token still switches the
        // system and appid headers even though nothing is reported.
        initBaseHeader(userId, loginSession, licenseId, language, system);
        if (TextUtils.isEmpty(token)) {
            BLLogUtils.d(LOG_TAG, "init.reportToken, token is empty");
            return;
        }
        BLLogUtils.d(LOG_TAG, "init.reportToken, token:" + token);
        // The token is stored before reportToken() because that method and the later managePush
        // read this field.
        this.token = token;

        reportToken();
    }

    /**
     * Google wins when both flags are true. With neither flag set, no header is built here and any
     * earlier headers remain. init sends no request itself; reporting starts with refreshToken.
     */
    @Override
    public void init(String userId, String loginSession, String licenseId, String language, String googleAppId, String aliAppId, String host, boolean isGoogle, boolean isALi) {
        this.userId = userId;
        this.loginSession = loginSession;
        this.licenseId = licenseId;
        this.language = language;
        this.host = host;
        this.googleAppId = googleAppId;
        this.aliAppId = aliAppId;
        if (isGoogle) {
            initBaseHeader(userId, loginSession, licenseId, language, SYSTEM_ANDROID_GOOGLE);
            getGoogleToken();
        } else if (isALi) {
            initBaseHeader(userId, loginSession, licenseId, language, SYSTEM_ANDROID_ALI);
        }
        // Runs on every init whatever the flags, handing host to UrlConstant.initPushUrl.
        initApiURL();
    }

    /**
     * Chains two requests: managePush(true) starts only from the token report's onSuccess. A
     * failed or thrown report therefore leaves push not enabled, and every outcome is only logged.
     */
    private void reportToken() {
        reportToken(token, userId, new Callback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                BLLogUtils.d(LOG_TAG, "tokenReport.success" + JSON.toJSONString(baseResponse));
                // once the token is registered, enable push for it
                managePush(true, new Callback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        BLLogUtils.d(LOG_TAG, "managePush.success" + JSON.toJSONString(baseResponse));
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        BLLogUtils.d(LOG_TAG, "managePush.fail" + JSON.toJSONString(response));
                    }

                    @Override
                    public void onException(String msg) {
                        BLLogUtils.d(LOG_TAG, "managePush.exception=" + msg);
                    }
                });
            }

            @Override
            public void onFail(BaseResponse response) {
                BLLogUtils.d(LOG_TAG, "tokenReport.fail" + JSON.toJSONString(response));
            }

            @Override
            public void onException(String msg) {
                BLLogUtils.d(LOG_TAG, "tokenReport.exception=" + msg);
            }
        });
    }

    /**
     * Builds one managetypeinfo entry for the stored token as an "app" recipient, with action
     * "favor" to enable or "quitfavor" to disable. If no token was ever stored, touser is null.
     */
    @Override
    public void managePush(boolean enable, Callback<BaseResponse> callback) {
        ManagePushRequest managePushRequest = new ManagePushRequest();
        managePushRequest.setUserid(userId);
        managePushRequest.setLanguage(language);
        ManageTypeInfo manageTypeInfo = new ManageTypeInfo();
        manageTypeInfo.setAction(enable ? "favor" : "quitfavor");
        ManageTypeInfo.TokenType tokenType = new ManageTypeInfo.TokenType();
        tokenType.setTouser(token);
        tokenType.setTousertype("app");
        manageTypeInfo.setTokentype(tokenType);
        managePushRequest.setManagetypeinfo(Collections.singletonList(manageTypeInfo));
        PushPostManager.managePushEnable(managePushRequest, getHeaderMap(), callback);
    }

    @Override
    public void queryMessage(List<DeviceMessageRequest> requests, String familyId, Callback<List<DeviceMessageResponse>> callback) {
        // familyId is added and system blanked on the shared map itself, so later requests also
        // carry them until initBaseHeader runs again.
        Map<String, String> headerMap = getHeaderMap();
        headerMap.put("familyId", familyId);
        headerMap.put("system", "");
        PushPostManager.queryPushRecord(requests, userId, headerMap, callback);
    }

    /**
     * Reduces the response to a boolean: enabled when tousertypelist has at least one entry,
     * disabled when it is null or empty.
     */
    @Override
    public void queryPushEnable(final QueryPushEnableCallback callback) {
        PushPostManager.queryPushEnable(new Callback<QueryPushEnableResponse>() {
            @Override
            public void onSuccess(QueryPushEnableResponse queryPushSwitchResponse) {
                if ((queryPushSwitchResponse.getTousertypelist() != null) && !queryPushSwitchResponse.getTousertypelist().isEmpty()) {
                    callback.onEnableResult(true);
                } else {
                    callback.onEnableResult(false);
                }
            }

            @Override
            public void onFail(QueryPushEnableResponse response) {
                callback.onFail(response);
            }

            @Override
            public void onException(String msg) {
                // The exception text is wrapped in a response so that callers handle every failure
                // through onFail.
                QueryPushEnableResponse response = new QueryPushEnableResponse();
                response.setMsg("onException , e=" + msg);
                callback.onFail(response);
            }
        }, getHeaderMap());
    }

    /**
     * Makes the same familyId and system changes to the shared header as queryMessage. The device
     * ids and userId go in the body.
     */
    @Override
    public void queryUnreadMessageCount(List<String> devices, String familyId, Callback<QueryUnreadMsgResponse> callback) {
        QueryUnreadMsgRequest msgRequest = new QueryUnreadMsgRequest();
        msgRequest.setDids(devices);
        msgRequest.setUserId(userId);
        Map<String, String> headerMap = getHeaderMap();
        headerMap.put("familyId", familyId);
        headerMap.put("system", "");
        PushPostManager.queryUnreadMsgCount(msgRequest, headerMap, callback);
    }

    private void getGoogleToken() {
    }

    private void initApiURL() {
        UrlConstant.initPushUrl(host);
    }

    /**
     * Signs out the stored token with the current headers. token and the session fields are not
     * cleared, so the instance keeps them afterwards.
     */
    @Override
    public void destroy(Callback<BaseResponse> baseResponseCallback) {
        PushPostManager.signOut(token, getHeaderMap(), baseResponseCallback);
    }

}
