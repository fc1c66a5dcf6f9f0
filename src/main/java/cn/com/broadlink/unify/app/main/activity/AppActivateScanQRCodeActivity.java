/*
 * Camera scan screen for activation codes, built on CommonQrCodeScanActivity, which delivers the
 * decoded text to onDealQR. Codes go to AppActivatePresenter. A failure shows the scan alert with
 * the presenter's message or a generic text, and success restarts the app from LoadingActivity. A
 * manual-entry route opens AppActivateQRCodeInputActivity. When the screen is started with the
 * "skip" extra set, a skip button replaces the back arrow and leads to the home page or the login
 * screen.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity;
import cn.com.broadlink.unify.app.main.presenter.AppActivatePresenter;
import cn.com.broadlink.unify.app.main.view.IAppActivateView;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.appactivate.AppActivateFileManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

@Route(path = "/common/appActivate")
public class AppActivateScanQRCodeActivity extends CommonQrCodeScanActivity implements IAppActivateView {
    protected AppActivatePresenter mAppActivatePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(BLMultiResourceFactory.text(R.string.common_share_scan));
        mAppActivatePresenter.attachView(this);
        // Clears the left title-bar views so that initView adds exactly one of them: the skip
        // button or the back arrow.
        removeLeftAllViews();
        initView();
    }

    @Override
    public boolean showInputQrCode() {
        // Returning true enables the manual code entry route, which toInputQrActivity fulfils.
        return true;
    }

    @Override
    public void toInputQrActivity() {
        Intent intent = new Intent();
        intent.setClass(this, AppActivateQRCodeInputActivity.class);
        startActivity(intent);
    }

    private void initView() {
        // 是否显示跳过按钮
        boolean isSkipDownload = getIntent().getBooleanExtra("skip", false);
        if (isSkipDownload) {
            addLeftBtn(BLMultiResourceFactory.text(R.string.common_language_skip), new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    // Records that the scan step was skipped, before the next screen is chosen.
                    AppActivateFileManager.getInstance().setJumpScanCode(true);
                    Intent intent = new Intent();
                    // If localLogin returns true, the user goes to HomepageActivity; otherwise
                    // they go to AccountLoginActivity.
                    boolean isLocalUsable = new BLAccountService().localLogin();
                    if (isLocalUsable) {
                        intent.setClass(AppActivateScanQRCodeActivity.this, HomepageActivity.class);
                    } else {
                        intent.setClass(AppActivateScanQRCodeActivity.this, AccountLoginActivity.class);
                    }
                    startActivity(intent);
                    // Closes this screen after the next one has been started.
                    back();
                }
            });
        } else {
            setBackVisible(getResources().getDrawable(R.mipmap.icon_nav_return_white_two));
        }
    }

    @Override
    public void onDealQR(String res) {
        // Empty scan results are dropped without any alert.
        if (!TextUtils.isEmpty(res)) {
            mAppActivatePresenter.downloadActivateInfo(res);
        }

    }

    @Override
    public void invalidQrCode(String error) {
        if (!TextUtils.isEmpty(error)) {
            super.showScanQrCodeAlert(error);
        } else {
            // Falls back to the generic invalid-code text when the presenter gives no message.
            super.showScanQrCodeAlert(BLMultiResourceFactory.text(R.string.common_qr_invalid_code));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAppActivatePresenter.detachView();
    }

    @Override
    public String scanHintText() {
        return BLMultiResourceFactory.text(R.string.common_qr_activate_app);
    }

    @Override
    public void activateSuccess(String appInfo) {
        // The activation info string is not read here; success always restarts the app.
        restartApp();
    }

    private void restartApp() {
        Intent intent = new Intent();
        intent.setClass(this, LoadingActivity.class);
        // FLAG_ACTIVITY_NO_HISTORY keeps LoadingActivity off the back stack once it moves on.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);

        // 关闭 LoadingActivity 以外的所有 Activity
        List<Activity> activityList = BLAppUtils.getActivityList();
        // Every tracked activity is finished, this one included, except LoadingActivity instances,
        // so the freshly started loader survives if it is already listed.
        for (Activity activity : activityList) {
            if (activity instanceof LoadingActivity) {
                continue;
            }
            activity.finish();
        }
    }
}
