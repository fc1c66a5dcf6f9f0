/*
 * Routes an incoming push message to one of three displays. notification() first stores the parsed
 * message in PushMessagePool under a random UUID. With the app in the foreground it opens
 * PushMsgHandleActivity as a dialog. In the background, and only when isPushedMsg is true, it
 * opens SceenLockMsgActivity if the screen is locked below Android 8.0, or posts a system
 * notification otherwise. Each target receives only the UUID and the title, so the pool entry must
 * exist before any of them starts.
 */
package cn.com.broadlink.unify.app.push.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.push.view.activity.PushMsgHandleActivity;
import cn.com.broadlink.unify.app.push.view.activity.SceenLockMsgActivity;
import cn.com.broadlink.unify.libs.notification.model.message.PushMessageInfo;
import cn.com.broadlink.unify.libs.notification.tools.PushMessagePool;

import java.util.UUID;

public class PushMessageHandler {

    /**
     * volatile makes the double-checked locking in getInstance work, so other threads never see a
     * partly constructed instance.
     */
    private volatile static PushMessageHandler mInstance = null;

    private PushMessageHandler(){}


    public static PushMessageHandler getInstance() {

        if (mInstance == null) {
            synchronized(PushMessageHandler.class) {
                if (mInstance == null) {
                    mInstance = new PushMessageHandler();
                }
            }
        }

        return mInstance;
    }

    public void notification(Context context, String title, String msg, boolean isPushedMsg) {
        // A new random key for each call, so messages with identical text still get separate pool
        // entries.
        String messageId = UUID.randomUUID().toString();
        PushMessageInfo msgBean = NotificationUtils.parseShowMsg(msg);
        PushMessagePool.getInstance().putMessage(messageId, msgBean);
        if (BLAppUtils.isAppForeground()) { // 在前台显示Dialog
            BLLogUtils.d("PushMessageHandler PushMsgHandleActivity");
            Intent intent = new Intent(context, PushMsgHandleActivity.class);
            intent.putExtra("INTENT_MESSAGE_ID", messageId);
            intent.putExtra("INTENT_TITLE", title);
            intent.putExtra("INTENT_VALUE", PushMsgHandleActivity.NOTIFY_TYPE_DIALOG);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else { // 在后台
            // When the app is in the background and isPushedMsg is false, the message stays in the
            // pool but nothing is shown.
            if (isPushedMsg) {
                if (BLAppUtils.isSceenLock() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { // 屏幕是否锁住了 and 没有使用通道的手机显示全屏
                    BLLogUtils.d("PushMessageHandler SceenLockMsgActivity");
                    Intent intent = new Intent(context, SceenLockMsgActivity.class);
                    intent.putExtra("INTENT_MESSAGE_ID", messageId);
                    intent.putExtra("INTENT_TITLE", title);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    // 启动 Notification
                    BLLogUtils.d("PushMessageHandler showNotificatnion");
                    NotificationUtils.showNotification(context, title, messageId, msgBean);
                }
            }
        }
    }
}
