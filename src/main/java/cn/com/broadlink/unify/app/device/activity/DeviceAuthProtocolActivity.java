/*
 * Shows a device authorization agreement as a localized HTML page from the app's assets, and lets
 * the user agree or disagree. The endpoint and a hide flag come from the launching intent. When
 * the flag is set only the page is shown; otherwise the agree button stays disabled behind a
 * six-second countdown. Agreeing opens DeviceAuthCodeActivity with the same endpoint and closes
 * this screen, while disagreeing just closes it. The injected presenter is attached in onCreate
 * and detached in onDestroy.
 */
package cn.com.broadlink.unify.app.device.activity;

import dagger.android.AndroidInjection;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.presenter.DeviceAuthProtocolPresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceAuthProtocolView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.Arrays;

public class DeviceAuthProtocolActivity extends TitleActivity implements IDeviceAuthProtocolView{

    /**
     * Languages that have a page under sass/i18n; getLanguage replaces any other language with en.
     */
    private final static String [] i18nList = new String[]{"ar","cs","el","en","es","hu","id","it","ja","pl","pt","ro","ru","sr","th","tr","vi","zh"};

    @BLViewInject(id = R.id.web_view)
    private WebView         mWebView;

    @BLViewInject(id = R.id.disagree, textKey = R.string.common_device_auth_protocol_disagree)
    private TextView        mTvDisagree;

    @BLViewInject(id = R.id.agree)
    private TextView        mTvAgree;

    @BLViewInject(id = R.id.action_container)
    private View            mActionContainer;

    private BLEndpointInfo  mEndpointInfo;

    /**
     * Read from the intent extra of the same name, defaulting to false; true hides the
     * agree/disagree row and skips the countdown.
     */
    private boolean hideAuthProtocolButton;

    /**
     * Assigned by DeviceAuthProtocolActivity_MembersInjector during AndroidInjection.inject, so it
     * is null before that call.
     */
    public DeviceAuthProtocolPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before attachView below, because injection is what sets mPresenter.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_auth_protocol);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_auth_protocol_title));
        setBackBlackVisible();

        mPresenter.attachView(this);
        // Not used on this screen except to be passed on to the auth code screen under the same
        // key.
        mEndpointInfo = getIntent().getParcelableExtra("INTENT_DEVICE");
        hideAuthProtocolButton = getIntent().getBooleanExtra("hideAuthProtocolButton",false);

        this.initView();
        this.setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    private void countdownTimer(){
        // Runs six seconds with a tick each second. The remaining time is divided down to whole
        // seconds, so 5400 ms shows 5. The button is enabled inside onTick once that count is 0,
        // because onFinish does nothing.
        new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                runOnUiThread(() -> {
                    long second = (millisUntilFinished / 1000);
                    if(second==0){
                        mTvAgree.setText(BLMultiResourceFactory.text(R.string.common_device_auth_protocol_agree));
                        mTvAgree.setEnabled(true);
                    }else {
                        String  agree_text = BLMultiResourceFactory.text(R.string.common_device_auth_protocol_agree);
                        // Builds a suffix such as "  (3" followed by the localized seconds word
                        // and ")", which is appended to the agree label.
                        String agree_countdown = "  ("+second + BLMultiResourceFactory.text(R.string.common_device_auth_protocol_agree_countdown_second)+")";
                        mTvAgree.setText(agree_text+agree_countdown);
                    }
                });
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    private void initView() {
        if(hideAuthProtocolButton){
            mActionContainer.setVisibility(View.GONE);

        }else {
            mActionContainer.setVisibility(View.VISIBLE);
            // Stays disabled until the countdown tick whose whole-second count is 0 turns it back
            // on.
            mTvAgree.setEnabled(false);
            countdownTimer();
        }
        // For "ja" this loads file:///android_asset/html/sass/i18n/ja.html.
        String localPath = "sass/i18n/" + getLanguage() + ".html";
        String localUrl = "file:///android_asset/html/" + localPath;
        mWebView.loadUrl(localUrl);
    }

    private String getLanguage(){
        String lang = AppI18NLanguageHelper.info().getCurrentAppLanguage();
        // Any language code starting with zh collapses to zh, so every Chinese variant loads the
        // same page.
        if (lang.startsWith("zh")) {
            lang = "zh";
        }
        // Codes not listed in i18nList fall back to en, so the asset path only ever names a listed
        // language.
        if (!Arrays.asList(i18nList).contains(lang)) {
            lang = "en";
        }
        BLLogUtils.d("SASS_URL_LANGUAGE", lang);
        return lang;
    }

    private void setListener(){
        // Disagreeing closes the screen without opening anything else.
        mTvDisagree.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        });

        // 同意授权码
        mTvAgree.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Forwards the endpoint under the key it arrived with, then finishes so that going
                // back does not return to the agreement.
                Intent intent = new Intent(DeviceAuthProtocolActivity.this,DeviceAuthCodeActivity.class);
                intent.putExtra("INTENT_DEVICE",mEndpointInfo);
                startActivity(intent);
                finish();
            }
        });
    }
}
