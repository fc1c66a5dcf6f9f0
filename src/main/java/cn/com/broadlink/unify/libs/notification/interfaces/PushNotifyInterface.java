/*
 * Every call except init and queryPushEnable reports through a typed Callback, and queryPushEnable
 * has its own callback that yields a plain boolean. init takes the user's session, the language,
 * both push providers' app ids and flags, and the server host.
 */
package cn.com.broadlink.unify.libs.notification.interfaces;

import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageResponse;
import cn.com.broadlink.unify.libs.notification.model.response.BaseResponse;
import cn.com.broadlink.unify.libs.notification.model.response.QueryUnreadMsgResponse;

import java.util.List;

/**
 * The push client: session set-up, push on or off, message records, unread count and sign-out.
 */
public interface PushNotifyInterface {

    void init(String userId, String loginSession, String licenseId, String language, String googleAppId,
              String aliAppId, String host, boolean isGoogle, boolean isALi);

    void managePush(boolean enable, Callback<BaseResponse> callback);

    /**
     * Takes one DeviceMessageRequest per device and answers with a list of DeviceMessageResponse,
     * each carrying its own status.
     */
    void queryMessage(List<DeviceMessageRequest> requests, String familyId, Callback<List<DeviceMessageResponse>> callback);

    void queryPushEnable(QueryPushEnableCallback callback);

    void queryUnreadMessageCount(List<String> devices, String familyId, Callback<QueryUnreadMsgResponse> callback);

    void destroy(Callback<BaseResponse> baseResponseCallback);
}
