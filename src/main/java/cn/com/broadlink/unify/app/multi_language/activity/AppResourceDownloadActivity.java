/*
 * Runs the language-pack screen: it checks for a pack, downloads it, and then either restarts the
 * app or sends the user on. onCreate reads the language extras, binds the views, attaches the
 * injected presenter and starts a download or a detection. From then on the screen changes only
 * through the refresh* view callbacks of the attached presenter. Each callback first hides every
 * state widget through resetView and then shows its own. A finished download starts a short
 * countdown that restarts the app from LoadingActivity. The skip and list paths leave through
 * intoMainActivity.
 */
package cn.com.broadlink.unify.app.multi_language.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.main.activity.AppActivateScanQRCodeActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.app.multi_language.adapter.AppResDetectionLanguageListAdapter;
import cn.com.broadlink.unify.app.multi_language.presenter.AppResourceDownloadPresenter;
import cn.com.broadlink.unify.app.multi_language.view.IAppResourceDownloadView;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.appactivate.AppActivateFileManager;
import cn.com.broadlink.unify.libs.multi_language.AppI18NResourceServicer;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.data.AppResLanguageInfo;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import dagger.android.AndroidInjection;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/config/i18n/download")
public class AppResourceDownloadActivity extends BaseActivity implements IAppResourceDownloadView {

    /**
     * Protected rather than private so the members injector in this package can assign it. It must
     * be set before attachView is called in onCreate.
     */
    protected AppResourceDownloadPresenter
                             mAppResourceDownloadPresenter;

    private LinearLayout     mLlProgress;

    private TextView         mTvDownloadTitle;

    private TextView         mTvDownloadHint;

    private TextView         mTvDownloadProgress;

    private TextView         mTvKeepUsingLanguage;

    private RecyclerView     mRecyclerView;

    private Button           mBtnReDownload;

    /**
     * Comes from the "language" extra and may be null; on the timeout retry, null means the system
     * language is used. A tap in the language list overwrites it.
     */
    private String           mDownloadLanguage;

    private String           mDownloadLanguageName;

    /**
     * Picks the path in initView and in the timeout retry: true downloads the pack directly, false
     * runs detection first.
     */
    private boolean          isSwitchLanguage;

    private ImageView        mIvDownloadStatus;

    private ProgressBar      mPbDownloadProgress;

    private ProgressBar      mPBCheck;

    /**
     * Non-null only while the restart countdown is running, so cacelTimer can tell whether there
     * is anything to stop.
     */
    private Timer            mTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to run before the presenter is used below. initData and findView come
        // before attachView and initView because the presenter callbacks read these fields and
        // views.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        initData();

        findView();
        mAppResourceDownloadPresenter.attachView(this);

        initView();

    }

    private void initData() {
        mDownloadLanguage = getIntent().getStringExtra("language");
        mDownloadLanguageName = getIntent().getStringExtra("languageName");
        isSwitchLanguage = getIntent().getBooleanExtra("isSwitchLanguage", false);
    }

    /**
     * The body is empty and super is not called, so the back key does nothing here. The screen is
     * left only through the skip, language-list or restart actions.
     */
    @Override
    public void onBackPressed() {
        //do not finish
    }

    private void findView() {
        mLlProgress = (LinearLayout) findViewById(R.id.ll_progress);
        mTvDownloadTitle = (TextView) findViewById(R.id.tv_download_tile);
        mTvDownloadHint = (TextView) findViewById(R.id.tv_download_hint);
        mTvDownloadProgress = (TextView) findViewById(R.id.tv_download_progress);
        mTvKeepUsingLanguage = (TextView) findViewById(R.id.tv_keep_using_language);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_language_list);
        mBtnReDownload = (Button) findViewById(R.id.btn_redownload);
        mIvDownloadStatus = (ImageView) findViewById(R.id.iv_download_status);
        mPbDownloadProgress = (ProgressBar) findViewById(R.id.pb_download_progress);
        mPBCheck = (ProgressBar) findViewById(R.id.pb_check);
    }

    @Override
    public int provideLayout() {
        return R.layout.layout_app_resource_download;
    }

    /**
     * The first presenter call. Its result comes back through one of the refresh* callbacks below.
     */
    private void initView() {
        if (isSwitchLanguage) {
            mAppResourceDownloadPresenter.downloadAppRes(mDownloadLanguage, mDownloadLanguageName);
        } else {
            mAppResourceDownloadPresenter.detectionAppRes(mDownloadLanguage, mDownloadLanguageName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAppResourceDownloadPresenter.detachView();
    }

    @Override
    public void refreshDetectionView() {
        resetView();
        mIvDownloadStatus.setImageResource(R.mipmap.icon_download);
        mTvDownloadTitle.setVisibility(View.VISIBLE);
        mTvDownloadTitle.setText(BLMultiResourceFactory.text(R.string.common_language_detecting));
        mPBCheck.setVisibility(View.VISIBLE);
        mBtnReDownload.setVisibility(View.GONE);
    }

    /**
     * The retry repeats whichever request was made at start-up. When no language extra was given,
     * it detects with the phone's system language instead.
     */
    @Override
    public void refreshDetectionTimeOutView(String message) {
        resetView();
        mIvDownloadStatus.setImageResource(R.mipmap.icon_update_warning);
        mTvDownloadTitle.setVisibility(View.VISIBLE);
        mTvDownloadTitle.setText(BLMultiResourceFactory.text(R.string.common_language_timeout_retry));
        mBtnReDownload.setVisibility(View.VISIBLE);
        mBtnReDownload.setText(BLMultiResourceFactory.text(R.string.common_device_property_firup_button_retry));
        mBtnReDownload.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mDownloadLanguage == null) {
                    mAppResourceDownloadPresenter.detectionAppRes(BLPhoneUtils.getSystemLanguage(),
                            mDownloadLanguageName);
                } else {
                    if (isSwitchLanguage) {
                        mAppResourceDownloadPresenter.downloadAppRes(mDownloadLanguage, mDownloadLanguageName);
                    } else {
                        mAppResourceDownloadPresenter.detectionAppRes(mDownloadLanguage, mDownloadLanguageName);
                    }
                }
            }
        });

        // The skip link appears only when an app language is already set, since there is a current
        // language to keep using.
        if (AppI18NLanguageHelper.info().getAppLanguage() != null) {
            mTvKeepUsingLanguage.setVisibility(View.VISIBLE);
            mTvKeepUsingLanguage.setText(BLMultiResourceFactory.text(R.string.common_language_skip));
            mTvKeepUsingLanguage.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    intoMainActivity();
                }
            });
        }

    }

    /**
     * Shows the packs available locally when the requested language is not supported. The current
     * app language is moved to row 0, so a tap on row 0 switches at once without a download.
     */
    @Override
    public void refreshUserDefaultResView(final List<AppResLanguageInfo> localAppResList) {
        resetView();
        mIvDownloadStatus.setImageResource(R.mipmap.icon_update_warning);
        mTvDownloadTitle.setVisibility(View.VISIBLE);
        mTvDownloadHint.setVisibility(View.VISIBLE);
        mTvDownloadTitle.setText(BLMultiResourceFactory.text(R.string.common_general_lan_no_support));
        mTvDownloadHint.setText(BLMultiResourceFactory.text(R.string.common_general_lan_choose_support));
        mRecyclerView.setVisibility(View.VISIBLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        final List<AppResLanguageInfo> list = swapWithFirst(localAppResList,
                AppI18NLanguageHelper.info().getAppLanguage());
        final AppResDetectionLanguageListAdapter languageListAdapter = new AppResDetectionLanguageListAdapter(
                list);
        mRecyclerView.setAdapter(languageListAdapter);
        languageListAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                mDownloadLanguage = languageListAdapter.getItem(position)
                        .getLanguage();
                mDownloadLanguageName = languageListAdapter.getItem(position)
                        .getName();
                // 第一项为当前应用语言（或默认语言），直接切换并进入首页
                if (position == 0) {
                    intoMainActivity();
                    AppI18NResourceServicer.getInstance().switchLanguage(mDownloadLanguage, mDownloadLanguageName);
                } else {
                    // Any other row starts a download of that language. The failure and success
                    // callbacks then take over the screen.
                    mAppResourceDownloadPresenter.downloadAppRes(mDownloadLanguage,
                            languageListAdapter.getItem(position).getName());
                }
            }
        });
    }

    /**
     * Swaps, in place, the entry whose language equals appLanguage into slot 0 and returns the
     * same list instance. A null appLanguage falls back to DEFAULT_LANGUAGE. If there is no match,
     * or the list is empty, the list is returned unchanged. For example, [en, fr, zh] with "zh"
     * gives t=2 and becomes [zh, fr, en].
     */
    public List<AppResLanguageInfo> swapWithFirst(List<AppResLanguageInfo> list, String appLanguage) {
        if (appLanguage == null) {
            appLanguage = AppI18NResourceServicer.DEFAULT_LANGUAGE;
        }
        int t = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i)
                    .getLanguage()
                    .equals(appLanguage)) {
                t = i;
                break;
            }
        }
        // No match was found, so the order is left as the caller gave it.
        if (t == -1) {
            return list;
        }

        AppResLanguageInfo obj = list.get(0);
        list.set(0, list.get(t));
        list.set(t, obj);
        return list;
    }

    /**
     * The redownload button uses the language and name passed into this callback, not the fields,
     * so it retries exactly the pack that failed.
     */
    @Override
    public void refreshDownloadFailedView(final String language, final String languageName) {
        resetView();
        mIvDownloadStatus.setImageResource(R.mipmap.icon_update_fail);
        mTvDownloadTitle.setVisibility(View.VISIBLE);
        mTvDownloadTitle.setText(BLMultiResourceFactory.text(R.string.common_language_download_failed));
        mTvDownloadHint.setVisibility(View.VISIBLE);
        mTvDownloadHint.setText(BLMultiResourceFactory.text(R.string.common_language_pack_download_failure_retry));

        // As on the timeout screen, "continue using the current language" is offered only when an
        // app language exists.
        if (AppI18NLanguageHelper.info().getAppLanguage() != null) {
            mTvKeepUsingLanguage.setVisibility(View.VISIBLE);
            mTvKeepUsingLanguage.setText(BLMultiResourceFactory.text(R.string.common_language_continue_use_current_language));
            mTvKeepUsingLanguage.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    intoMainActivity();
                }
            });
        }

        mBtnReDownload.setVisibility(View.VISIBLE);
        mBtnReDownload.setText(BLMultiResourceFactory.text(R.string.common_language_button_redownload));
        mBtnReDownload.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mAppResourceDownloadPresenter.downloadAppRes(language, languageName);
            }
        });

    }

    @Override
    public void refreshDownloadSuccessView() {
        resetView();
        mIvDownloadStatus.setImageResource(R.mipmap.icon_update_success);
        mTvDownloadTitle.setVisibility(View.VISIBLE);
        mTvDownloadTitle.setText(BLMultiResourceFactory.text(R.string.common_language_packet_download_successful));
        mTvDownloadHint.setVisibility(View.VISIBLE);
        // Any earlier countdown is cancelled first, so a repeated success callback cannot leave
        // two timers that both restart the app.
        cacelTimer();
        startResetAppTimer();
    }

    @Override
    public void refreshDownloadView() {
        resetView();
        mIvDownloadStatus.setImageResource(R.mipmap.icon_download);
        mTvDownloadHint.setVisibility(View.VISIBLE);
        mTvDownloadHint.setText(BLMultiResourceFactory.text(R.string.common_language_downloading_pack_wait));

        mLlProgress.setVisibility(View.VISIBLE);
        // A new download always starts the bar and label at 0 rather than at the last value shown.
        refreshDownloadProgress(0);
    }

    @Override
    public void refreshDownloadProgress(int progress) {
        mPbDownloadProgress.setProgress(progress);
        mTvDownloadProgress.setText(progress + "%");
    }

    /**
     * Title and hint become INVISIBLE, so they keep their layout space. Everything else becomes
     * GONE, so each refresh* method only has to turn on its own widgets.
     */
    private void resetView() {
        mTvDownloadHint.setVisibility(View.INVISIBLE);
        mTvDownloadTitle.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mPBCheck.setVisibility(View.GONE);
        mBtnReDownload.setVisibility(View.GONE);
        mLlProgress.setVisibility(View.GONE);
        mTvKeepUsingLanguage.setVisibility(View.GONE);
    }

    /**
     * The task first runs with no delay and then every 1000 ms on the Timer thread, so the UI work
     * is posted back to the main thread. timerS starts at 2. The first tick takes it to 1 and the
     * second, about one second later, to 0, which stops the timer and restarts the app.
     */
    private void startResetAppTimer() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            int timerS = 2;

            @Override
            public void run() {
                AppResourceDownloadActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvDownloadHint.setText(
                                BLMultiResourceFactory.text(R.string.common_language_restart_soon));
                        // timerS is read and changed only inside this main-thread Runnable, so
                        // ticks cannot race on it.
                        timerS--;
                        if (timerS <= 0) {
                            cacelTimer();
                            restartApp();
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Null-safe and safe to call repeatedly. Setting the field to null marks that no countdown is
     * active.
     */
    private void cacelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Scan-to-activate takes priority when the feature is on and the app is neither activated nor
     * marked to skip scanning. Otherwise, an empty session means login and a present session means
     * the homepage tab. In every case back() runs after the next screen is started.
     */
    private void intoMainActivity() {
        if (AppFunctionConfigs.scanToActivate && !AppActivateFileManager.getInstance()
                .isJumpScanCode() && !AppActivateFileManager.getInstance()
                .isAppActivate()) {
            Intent intent = new Intent();
            intent.putExtra("skip", true);
            intent.setClass(AppResourceDownloadActivity.this, AppActivateScanQRCodeActivity.class);
            startActivity(intent);
        } else {
            if (TextUtils.isEmpty(BLAccountCacheHelper.userInfo()
                    .getSession())) {
                Intent intent = new Intent();
                intent.setClass(AppResourceDownloadActivity.this, AccountLoginActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("INTENT_TAG", "TAB_HOMEPAGE");
                intent.setClass(AppResourceDownloadActivity.this, HomepageActivity.class);
                startActivity(intent);
            }
        }
        back();

    }

    /**
     * LoadingActivity is started with FLAG_ACTIVITY_NO_HISTORY, so it is not kept in the back
     * stack once it moves on.
     */
    private void restartApp() {
        Intent intent = new Intent();
        intent.setClass(AppResourceDownloadActivity.this, LoadingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);

        // 清除启动页的后面的所有activity
        for (Activity activity : BLAppUtils.getActivityList()) {
            // Every tracked activity except LoadingActivity instances is finished, so only the
            // newly started loading screen is left to bring the app back up.
            if (!(activity instanceof LoadingActivity)) {
                activity.finish();
            }
        }
    }

}
