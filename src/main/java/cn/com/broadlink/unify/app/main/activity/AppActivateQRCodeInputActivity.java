/*
 * Lets the user type an activation code in the shared CommonQrInputActivity screen and sends it to
 * AppActivatePresenter, which answers through IAppActivateView. The presenter must be injected
 * before onCreate runs, since onCreate attaches this view to it; onDestroy detaches the view. A
 * rejected code shows an inline error line. A successful activation restarts the app from
 * LoadingActivity.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity;
import cn.com.broadlink.unify.app.main.presenter.AppActivatePresenter;
import cn.com.broadlink.unify.app.main.view.IAppActivateView;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;

public class AppActivateQRCodeInputActivity extends CommonQrInputActivity implements IAppActivateView {
    /**
     * Set by AppActivateQRCodeInputActivity_MembersInjector; if it is still null, onCreate throws
     * NullPointerException.
     */
    protected AppActivatePresenter mAppActivatePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(BLMultiResourceFactory.text(R.string.common_qr_activation_code));
        initView();
        mAppActivatePresenter.attachView(this);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Opens the soft keyboard each time the window regains focus, so the code field is ready
        // to type into when the user returns.
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(mITVQrCode.getEditText());
        }
    }

    private void initView() {
        mCofirmBtn.setText(BLMultiResourceFactory.text(R.string.common_qr_activation));
        mITVQrCode.setHint(BLMultiResourceFactory.text(R.string.common_qr_enter_code));
        // Input is capped at 30 characters.
        mITVQrCode.setTextMaxLength(30);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAppActivatePresenter.detachView();
    }

    @Override
    public void onDealQR(String res) {
        // Empty input is dropped silently, and no error line is shown.
        if (!TextUtils.isEmpty(res)) {
            mAppActivatePresenter.downloadActivateInfo(res);
        }

    }

    @Override
    public void invalidQrCode(String error) {
        mTvErrorHint.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(error)) {
            mTvErrorHint.setText(error);
        } else {
            mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_qr_invalid_code));
        }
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
        // Every tracked activity is finished, this one included, except LoadingActivity instances;
        // that way the freshly started loader survives if it is already in the list.
        for (Activity activity : activityList) {
            if (activity instanceof LoadingActivity) {
                continue;
            }
            activity.finish();
        }
    }

}
