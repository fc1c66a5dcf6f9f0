/*
 * Startup screen that hands the routing decision to an injected LoadingPresenter and gives it the
 * navigation targets to call back through ILoadingMvpView. onCreate records a message id from a
 * push-opened intent and attaches the presenter. It then starts routing at once, or after 1500 ms
 * when the activation file manager supplies a background image to show first. Every target starts
 * its activity and then calls back() to leave this screen, and the presenter is detached in
 * onDestroy.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.SelectCountryServerActivity;
import cn.com.broadlink.unify.app.family.presenter.CountryContentProvider;
import cn.com.broadlink.unify.app.main.presenter.LoadingPresenter;
import cn.com.broadlink.unify.app.main.view.ILoadingMvpView;
import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity;
import cn.com.broadlink.unify.libs.data_logic.appactivate.AppActivateFileManager;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseActivity;
import cn.com.broadlink.unify.libs.notification.tools.PushMessagePool;

import com.bumptech.glide.Glide;

import androidx.core.content.res.ResourcesCompat;

import java.io.File;

import dagger.android.AndroidInjection;

public class LoadingActivity extends BaseActivity implements ILoadingMvpView {

    @BLViewInject(id = R.id.iv_loading)
    private ImageView mIVLoading;

    @Override
    public int provideLayout() {
        return R.layout.activity_loading;
    }

    /**
     * Assigned by LoadingActivity_MembersInjector, which writes this field directly, so it must
     * not be private.
     */
    protected LoadingPresenter mLoadingPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so mLoadingPresenter is already set when the later
        // steps of onCreate use it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        initPushData(getIntent());
        if (mSystemBarTintManager != null) {
            mSystemBarTintManager.setStatusBarTintColor(Color.TRANSPARENT);
        }
        // The presenter is attached before initView because initView may call intoApp straight
        // away, and the presenter answers through this view.
        mLoadingPresenter.attachView(this);
        initView();
        CountryContentProvider.getInstance().destory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLoadingPresenter.detachView();
    }

    private void initView() {
        String guideBackground = AppActivateFileManager.getInstance().guideBackground();
        if (!TextUtils.isEmpty(guideBackground)) {
            // The image is loaded from a local file path, and the bundled startup picture shows
            // until it is ready.
            Glide.with(this).load(new File(guideBackground))
                    .placeholder(ResourcesCompat.getDrawable(getResources(), R.mipmap.pic_broadlink_startuppage, null))
                    .into(mIVLoading);
            // The no-argument Handler binds to the main thread's looper, so intoApp runs there
            // after the image has been visible for 1500 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLoadingPresenter.intoApp();
                }
            }, 1500);
        } else {
            mLoadingPresenter.intoApp();
        }
    }

    private void initPushData(Intent intent) {
        // Only a non-empty id is passed to PushMessagePool, so a normal launch without this extra
        // changes nothing there.
        String mid = intent.getStringExtra("INTENT_MESSAGE_ID");
        if (!TextUtils.isEmpty(mid)) {
            PushMessagePool.getInstance().setOpenMessage(mid);
        }
    }

    @Override
    public void toAccountLoginActivity() {
        this.toActivity(AccountLoginActivity.class);
    }

    @Override
    public void toHomeActivity() {
        this.toActivity(HomepageActivity.class);
    }

    @Override
    public void toAppServerSelectActivity() {
        this.toActivity(SelectCountryServerActivity.class);
    }

    @Override
    public void toAppActivateActivity() {
        Intent intent = new Intent();
        // The flag goes to the activation screen under the key "skip"; what it does is up to that
        // screen.
        intent.putExtra("skip", true);
        intent.setClass(this, AppActivateScanQRCodeActivity.class);
        startActivity(intent);
        back();
    }

    @Override
    public void toAppResDownloadActivity(String language) {
        Intent intent = new Intent(this, AppResourceDownloadActivity.class);
        // The language string is forwarded unchanged under the key "language".
        intent.putExtra("language", language);
        startActivity(intent);
        back();
    }

    /**
     * Used by the targets that need no extras: it starts cls with a bare intent, then back()
     * leaves this screen.
     */
    private <T extends Activity> void toActivity(Class<T> cls) {
        startActivity(new Intent(this, cls));
        back();
    }
}
