/*
 * Turns raw push payloads into message models and shows them as system notifications. parseShowMsg
 * parses the JSON text into a PushMessageInfo, or wraps the raw text when parsing fails.
 * showNotification then registers the channel on Android 8.0 and later and builds the tap intent.
 * That intent either launches a fixed package or opens PushMsgHandleActivity, depending on whether
 * that package's process is alive, and the notification is then posted. The static counter
 * messageId is shared across calls: it supplies both the PendingIntent request code and the
 * notification id.
 */
package cn.com.broadlink.unify.app.push.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.push.view.activity.PushMsgHandleActivity;
import cn.com.broadlink.unify.libs.notification.model.message.PushMessageInfo;

import com.alibaba.fastjson.JSON;

public class NotificationUtils {

    /**
     * Incremented once per posted notification, so ids run 0, 1, 2 and so on; being static, it
     * restarts at 0 whenever the process starts again.
     */
    private static int messageId = 0;
    private static String channelId = "device_notify_channel";
    private static String channelName = "Device Notify";
    private static String channelDescription = "device status changed will show this notification";
    private static int channelImportance = NotificationManager.IMPORTANCE_DEFAULT; // 通知重要性分级 默认
    private static boolean channelEnableVibrate = true; // 是否震动
    private static int channelLockScreenVisibility = Notification.VISIBILITY_PRIVATE;// 是否锁屏显示

    /**
     * Returns the channel id on API 26 and above and null below, where NotificationCompat.Builder
     * ignores the channel. Repeated calls are allowed: for a channel that already exists, the
     * system keeps its importance and vibration and only updates its name and description.
     */
    private static String createNotificationChannel(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, channelImportance);

            channel.setDescription(channelDescription);
            channel.enableVibration(channelEnableVibrate);//震动
            // Durations are in milliseconds and alternate between off and on, beginning with a 100
            // ms wait before the first 200 ms vibration.
            channel.setVibrationPattern(new long[] { 100, 200, 300, 400, 500,
                    400, 300, 200, 400 });
            channel.setLockscreenVisibility(channelLockScreenVisibility);

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            return channelId;
        }
        return null;
    }

    /**
     * 解析改造 Model 数据
     */
    public static PushMessageInfo parseShowMsg(String msg) {
        PushMessageInfo msgBean;
        try {
            // Any exception is swallowed, for example for plain text such as "Door opened". In
            // that case a fresh model carries the raw string as its message text.
            msgBean = JSON.parseObject(msg, PushMessageInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            msgBean = new PushMessageInfo();
            msgBean.setMsg(msg);
        }
        return msgBean;
    }

    /**
     * The String parameter messageId is the message pool key placed in the intent extras. It
     * shadows the static int counter, which is why the counter is always written as
     * NotificationUtils.messageId below.
     */
    public static void showNotification(Context context, String title, String messageId, PushMessageInfo msgBean) {

        // Null below Android 8.0; the local variable shadows the static channel id field.
        String channelId = createNotificationChannel(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        Intent notifyIntent = null;
        // If the fixed package's process is not alive, a tap starts that app from its launcher
        // intent carrying only the message id. Otherwise a tap opens PushMsgHandleActivity
        // directly with the id, the title and NOTIFY_TYPE_STATUS.
        if (!BLAppUtils.isAppaLive(context, "com.norvidor.acfreedom")) {// 未启动
            BLLogUtils.d("PushMessageHandler not isAppaLive");
            notifyIntent = context.getPackageManager().getLaunchIntentForPackage("com.norvidor.acfreedom");
            // setFlags replaces any flags the launch intent already had, so NEW_TASK is set again
            // here together with the task reset.
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            notifyIntent.putExtra("INTENT_MESSAGE_ID", messageId);
        } else {
            BLLogUtils.d("PushMessageHandler isAppaLive");
            notifyIntent = new Intent(context, PushMsgHandleActivity.class);
            notifyIntent.putExtra("INTENT_MESSAGE_ID", messageId);
            notifyIntent.putExtra("INTENT_TITLE", title);
            notifyIntent.putExtra("INTENT_VALUE", PushMsgHandleActivity.NOTIFY_TYPE_STATUS);
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // The request code matches the notification id below, so each notification keeps its
        // own PendingIntent and extras.
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(context, NotificationUtils.messageId, notifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The builder cuts title and text over 5120 chars and shrinks the large icon on older
        // platforms. Auto cancel removes the notification from the shade once it is tapped.
        builder.setContentTitle(title)
                .setSmallIcon(R.mipmap.icon_notification_smail)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.pic_logo_app))
                .setContentText(msgBean.getMsg())
                .setContentIntent(notifyPendingIntent)
                .setAutoCancel(true)
                .setNumber(1);

        // Post-increment: the first call posts with id 0 and leaves the counter at 1, and it
        // matches the request code read above before the increment.
        int notifyId = NotificationUtils.messageId++;
        NotificationManagerCompat.from(context).notify(notifyId, builder.build());
    }

}
