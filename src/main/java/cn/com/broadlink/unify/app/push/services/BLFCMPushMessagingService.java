/*
 * Receives Firebase Cloud Messaging callbacks and turns each payload into an Android Message whose
 * Bundle carries a title and a msg string, posted to the handler created in onCreate. The handler
 * then calls PushMessageHandler.notification on the thread it is bound to. Data payloads go out
 * with what 0, and their msg is a JSON string wrapping the raw msg text and the parsed body.
 * Notification payloads go out with what 1 and the plain body text. A message that has both parts
 * posts twice. onNewToken passes refreshed tokens to PushManager, and onCreate must run before
 * onMessageReceived because mHandler is set there.
 */
package cn.com.broadlink.unify.app.push.services;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.push.tools.PushMessageHandler;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper;
import cn.com.broadlink.unify.libs.notification.impl.PushManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

public class BLFCMPushMessagingService extends FirebaseMessagingService {

    public static final String TAG = "FCMPush";

    public static final String PARAM_TITLE = "title";
    public static final String PARAM_MSG = "msg";
    public final String PARAM_BODY = "body";

    public Handler mHandler;


    @Override
    public void onCreate() {
        super.onCreate();
        // A Handler built with no Looper binds to the current thread's looper, which is the main
        // thread for a service's onCreate, so notification work runs there.
        mHandler = new MessageHandler(this.getApplicationContext());
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        BLLogUtils.d(TAG, JSON.toJSONString(remoteMessage));

        // Only a data map with at least one key is forwarded.
        if (remoteMessage.getData().size() > 0) {
            Message msg = mHandler.obtainMessage(0);
            Bundle bundle = new Bundle();
            bundle.putString(PARAM_TITLE, remoteMessage.getData().get(PARAM_TITLE));
            // dataObj stays null when parsing throws, so a non-JSON body still yields a message
            // whose data entry is empty.
            JSONObject dataObj = null;
            try {
                dataObj = JSON.parseObject(remoteMessage.getData().get(PARAM_BODY));
            } catch (Exception e) {
                BLLogUtils.d(TAG, "body is not a JSON object: " + e.getMessage());
            }

            // For msg "Hi" and body {"a":1}, the wrapper holds msg "Hi" and data {"a":1}, and it
            // is sent as one JSON string.
            JSONObject msgObj = new JSONObject();
            msgObj.put(PARAM_MSG, remoteMessage.getData().get(PARAM_MSG));
            msgObj.put("data", dataObj);

            bundle.putString(PARAM_MSG, msgObj.toJSONString());
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }

        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String content = remoteMessage.getNotification().getBody();

            // what 1 marks a notification payload, so the handler passes false as the data flag.
            Message msg = mHandler.obtainMessage(1);
            Bundle bundle = new Bundle();
            bundle.putString(PARAM_TITLE, title);
            bundle.putString(PARAM_MSG, content);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }


    }

    @Override
    public void onNewToken(String s) {
        BLLogUtils.d(TAG, "Refreshed token: " + s);
        // Tokens are not reported while Google push is disabled in the app's function configs.
        if (!AppFunctionConfigs.push.isGoogleEnable()) {
            return;
        }
        // Only a cached user with a session gets the new token registered, so refreshes arriving
        // before login are dropped.
        if (BLAccountCacheHelper.userInfo() != null && BLAccountCacheHelper.userInfo().getSession() != null) {
            PushManager pushManager = PushManager.getInstance();
            String language = AppI18NLanguageHelper.info().getSystemLanguage();
            if (language != null && language.length() > 2) {
                language = language.substring(0, 2);
            }
            pushManager.refreshToken(s, "android-google");
        }
    }

    /**
     * Holds the application context, not the service, so queued messages do not keep the service
     * instance reachable.
     */
    public static class MessageHandler extends Handler {
        public Context context;

        public MessageHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg != null && msg.getData() != null) {
                String title = msg.getData().getString(PARAM_TITLE);
                String content = msg.getData().getString(PARAM_MSG);

                // msg.what == 0 tells the push handler that content is the JSON wrapper built from
                // a data payload rather than plain text.
                PushMessageHandler.getInstance().notification(context, title, content, msg.what == 0);
            }
        }
    }
}
