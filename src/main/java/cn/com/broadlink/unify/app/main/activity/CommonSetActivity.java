/*
 * Settings screen with a language entry and a privacy entry, each opening its own activity. The
 * language row shows the current language name, taken first from the language helper, then from
 * the cached language list. Only if both are missing does a presenter load the list and later
 * report it through refreshLanguage. The presenter exists only in that last case, so onDestroy
 * detaches it only when it was created. The language row is hidden when the app config disables
 * i18n.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.multi_language.activity.AppResLanguageListActivity;
import cn.com.broadlink.unify.app.multi_language.presenter.II18nLanguageListPresenter;
import cn.com.broadlink.unify.app.multi_language.view.II18nLanguageListView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.multi_language.AppI18NResourceServicer;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.data.AppResLanguageInfo;
import cn.com.broadlink.unify.libs.multi_language.util.MultiLanguageUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

@Route(path = "/common/set")
public class CommonSetActivity extends TitleActivity implements II18nLanguageListView {

    /**
     * Null unless initView had to load the language list; it is created and attached there.
     */
    private II18nLanguageListPresenter mII18nLanguageListPresenter;

    @BLViewInject(id = R.id.siv_i18n, textKey = R.string.common_general_languaue_setting_entrance)
    private BLSingleItemView mSIVI18n;
    @BLViewInject(id = R.id.siv_privacy_setting, textKey = R.string.common_settings_privacy)
    private BLSingleItemView mPrivacySetting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_set);

        initView();
        setListener();
    }

    private void initView() {
        setBackBlackVisible();
        setTitle(BLMultiResourceFactory.text(R.string.common_me_setting));

        if (AppI18NLanguageHelper.info().getLanguageName() != null) {
            mSIVI18n.setValue(AppI18NLanguageHelper.info().getLanguageName());
        } else {
            List<AppResLanguageInfo> languageInfoList = AppI18NResourceServicer.getInstance().cacheLanguageList();
            if (languageInfoList != null ) {
                mSIVI18n.setValue(MultiLanguageUtil.getLanguageName(languageInfoList));
            } else {
                // Attached before initData so the presenter has this view to report its results
                // to.
                mII18nLanguageListPresenter = new II18nLanguageListPresenter();
                mII18nLanguageListPresenter.attachView(this);
                mII18nLanguageListPresenter.initData();
            }
        }
        // Visibility is applied after the value, so a hidden row may still hold a language name.
        mSIVI18n.setVisibility(AppFunctionConfigs.setting.isI18nEnable()?View.VISIBLE:View.GONE);
    }

    private void setListener() {
        mSIVI18n.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(CommonSetActivity.this, AppResLanguageListActivity.class);
                startActivity(intent);
            }
        });
        mPrivacySetting.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                   Intent intent = new Intent(CommonSetActivity.this, PrivacySettingActivity.class);
                    startActivity(intent);
            }
        });
    }

    @Override
    public void languageVersionIsNew(boolean isNewVersion) {

    }

    @Override
    public void refreshLocalLanguage(List<AppResLanguageInfo> data) {

    }

    /**
     * The only callback that changes the screen: it turns the loaded list into a name for the
     * language row, while the other two callbacks take no action here.
     */
    @Override
    public void refreshLanguage(List<AppResLanguageInfo> data) {
        mSIVI18n.setValue(MultiLanguageUtil.getLanguageName(data));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is only created when neither the helper nor the cache gave a name, hence
        // the null check.
        if (mII18nLanguageListPresenter != null) {
            mII18nLanguageListPresenter.detachView();
        }
    }
}
