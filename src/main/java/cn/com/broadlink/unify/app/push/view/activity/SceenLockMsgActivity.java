/*
 * Shows a full-screen message over the lock screen for a push message id, drawn on the system
 * wallpaper. The text comes from PushMessagePool, and onNewIntent swaps in the new id and title
 * and refreshes the text. Tapping the message disables the keyguard, opens either LoadingActivity
 * or PushMsgHandleActivity in screen mode, and then closes. The close icon only closes.
 */
package cn.com.broadlink.unify.app.push.view.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.libs.notification.model.message.PushMessageInfo;
import cn.com.broadlink.unify.libs.notification.tools.PushMessagePool;

public class SceenLockMsgActivity extends Activity {
    private static final String      TAG                 = "SceenLockMsgActivity";
    private              String      mPushMsgID;
    private              String      mPushTitle;
    private              TextView    mPushMsgView;
    private              LinearLayout mMessageLayout;
    private              PushMessageInfo mPushMessageInfo;
    private              ImageView   mMsgClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // These flags let the window show above the keyguard, wake the screen and keep it on, and
        // dismiss a non-secure keyguard.
        window.addFlags(
                     WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        window.setBackgroundDrawable(WallpaperManager.getInstance(this)
                .getDrawable());
        setContentView(R.layout.sceen_msg_activity_layout);

        mPushMsgID = getIntent().getStringExtra("INTENT_MESSAGE_ID");
        mPushTitle = getIntent().getStringExtra("INTENT_TITLE");

        // findView must run before initView and setListener, which use the views it looks up.
        findView();
        initView();
        setListener();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mPushMsgID = intent.getStringExtra("INTENT_MESSAGE_ID");
        mPushTitle = intent.getStringExtra("INTENT_TITLE");
        // The views already exist here, so only the text is refreshed. The click listeners read
        // the fields at click time and pick up the new id.
        initView();
    }

    private void findView() {
        mMsgClose = (ImageView) findViewById(R.id.msg_close);
        mPushMsgView = (TextView) findViewById(R.id.push_msg);
        mMessageLayout = (LinearLayout) findViewById(R.id.message_layout);
    }

    private void initView() {
        mPushMessageInfo = PushMessagePool.getInstance()
                        .getMessage(mPushMsgID);
        // If the id is not in the pool, the text is left as it was, which may be the previous
        // message.
        if (mPushMessageInfo != null) {
            mPushMsgView.setText(mPushMessageInfo.getMsg());
        }
    }

    private void setListener() {
        mMessageLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                KeyguardManager.KeyguardLock keyguardLock = ((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).newKeyguardLock("");
                keyguardLock.disableKeyguard();

                // The branch depends on BLAppUtils.isAppaLive for a fixed package name. When true,
                // the id goes to LoadingActivity without the title. When false, the id and title
                // go to PushMsgHandleActivity with NOTIFY_TYPE_SCREEN, whose jump logic routes to
                // home.
                if (BLAppUtils.isAppaLive(SceenLockMsgActivity.this, "com.norvidor.acfreedom")) {
                    Intent in = new Intent(SceenLockMsgActivity.this, LoadingActivity.class);
                    in.putExtra("INTENT_MESSAGE_ID", mPushMsgID);
                    startActivity(in);
                } else {
                    Intent intent = new Intent(SceenLockMsgActivity.this, PushMsgHandleActivity.class);
                    intent.putExtra("INTENT_MESSAGE_ID", mPushMsgID);
                    intent.putExtra("INTENT_TITLE", mPushTitle);
                    intent.putExtra("INTENT_VALUE", PushMsgHandleActivity.NOTIFY_TYPE_SCREEN);
                    startActivity(intent);
                }
                // Finishes in both branches, so this lock-screen window does not stay behind the
                // page just opened.
                finish();
            }
        });

        mMsgClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        });
    }
}
