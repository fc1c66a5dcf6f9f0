/*
 * Handles a push message given by its id in PushMessagePool. For the screen and status types it
 * routes on to the home page; otherwise it shows an alert over the app's top activity. Each
 * intent, whether from onCreate or onNewIntent, is handled the same way. The activity finishes
 * after routing home, or once the last of its open alerts is dismissed.
 */
package cn.com.broadlink.unify.app.push.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.ui.activity.BLBaseActivity;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.notification.model.message.PushMessageInfo;
import cn.com.broadlink.unify.libs.notification.model.message.PushMessageType;
import cn.com.broadlink.unify.libs.notification.tools.PushMessagePool;

import com.alibaba.android.arouter.launcher.ARouter;

public class PushMsgHandleActivity extends BLBaseActivity {

    /**
     * These are the values of the INTENT_VALUE extra. Any value other than SCREEN or STATUS,
     * including a missing extra, takes the dialog path.
     */
    public static int NOTIFY_TYPE_DIALOG  = 0;
    public static int NOTIFY_TYPE_SCREEN  = 1;
    public static int NOTIFY_TYPE_STATUS  = 2;
    private int       mNotifyType;
    private String    mMsgTitle;
    /**
     * Counts the alerts this activity has open; the activity finishes when the count returns to
     * zero.
     */
    private int       mMsgCount;

    private void handleMsg(String msgID, PushMessageInfo messageInfo) {
        if (mNotifyType == NOTIFY_TYPE_SCREEN || mNotifyType == NOTIFY_TYPE_STATUS) {
            jumpPage(msgID);
        } else {
            sendDialog(msgID, messageInfo);
        }
    }

    private void jumpPage(String msgID) {
        PushMessageInfo pushMessageInfo = PushMessagePool.getInstance()
                .getMessage(msgID);
        if (pushMessageInfo != null) {
            // Only messages whose type is not NOMARL lead anywhere. A NOMARL or absent message
            // leaves this activity open.
            if (PushMessageType.NOMARL != pushMessageInfo.getMsgType()) {
                //重要消息，直接打开到主页
                PushMessagePool.getInstance()
                        .setOpenMessage(msgID);
                ARouter.getInstance()
                        .build("/common/home")
                        .navigation();
                finish();
            }
        }
    }

    private void sendDialog(String msgID, PushMessageInfo messageInfo) {
        // The last entry in BLAppUtils' activity list owns the dialog, so the alert appears over
        // whatever screen is on top.
        Activity topActivity = BLAppUtils.getActivityList()
                .get(BLAppUtils.getActivityList()
                        .size() - 1);
        mMsgCount++;
        BLAlertDialog blAlertDialog = BLAlertDialog.Builder(topActivity)
                .setMessage(messageInfo.getMsg());
        blAlertDialog.setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_i_know), new BLAlertDialog.OnBLDialogBtnListener() {
            @Override
            public void onClick(Button btn) {
                // Confirming also runs the jump, which finishes this activity for a message whose
                // type is not NOMARL.
                jumpPage(msgID);
            }
        });
        blAlertDialog.show().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mMsgCount--;
                // Example: two messages arrive through onNewIntent, so the count is 2. The first
                // dismissal leaves 1 and the screen stays; the second reaches 0 and finishes it.
                if (mMsgCount == 0) {
                    finish();
                }
            }
        });
    }

    public void initIntentData(Intent intent) {
        String pushMsgID = intent.getStringExtra("INTENT_MESSAGE_ID");
        mMsgTitle = intent.getStringExtra("INTENT_TITLE");
        mNotifyType = intent.getIntExtra("INTENT_VALUE", NOTIFY_TYPE_DIALOG);
        PushMessageInfo pushMessageInfo = PushMessagePool.getInstance()
                .getMessage(pushMsgID);
        handleMsg(pushMsgID, pushMessageInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntentData(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initIntentData(intent);
    }
}
