/*
 * Shows the app's languages and switches to the one the user confirms. A presenter fills the
 * shared list through refreshLanguage() or refreshLocalLanguage(), a row tap only marks a choice,
 * and the title-bar button opens a confirmation alert. On confirm, save() restarts in a language
 * already on the device, asks the presenter to check the default language's version, or opens the
 * download screen, using the code and name copied when the alert opened.
 */
package cn.com.broadlink.unify.app.multi_language.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.app.multi_language.adapter.AppResLanguageListAdapter;
import cn.com.broadlink.unify.app.multi_language.presenter.II18nLanguageListPresenter;
import cn.com.broadlink.unify.app.multi_language.view.II18nLanguageListView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.AppI18NResourceServicer;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.data.AppResLanguageInfo;
import cn.com.broadlink.unify.libs.multi_language.util.MultiLanguageUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class AppResLanguageListActivity extends TitleActivity implements II18nLanguageListView {

    private RecyclerView mLanguageRView;

    private AppResLanguageListAdapter mAppResLanguageListAdapter;

    private II18nLanguageListPresenter mII18nLanguageListPresenter;

    private List<AppResLanguageInfo> mLanguageList = new ArrayList<>();

    /**
     * Copied from the adapter when the alert opens; save(), the download route and the language
     * switch read these, not the adapter.
     */
    private String selectLanguage;

    private String selectLanguageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_res_language_list);
        setTitle(R.string.common_general_languaue_setting_title);
        setBackBlackVisible();
        // Order matters: initView() needs the RecyclerView found first, and the adapter must exist
        // before initData() lets the presenter deliver the list and before setListener() attaches
        // to it.
        findView();
        initView();
        initData();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's link to this view once the screen is destroyed.
        mII18nLanguageListPresenter.detachView();
    }

    private void findView() {
        mLanguageRView = (RecyclerView) findViewById(R.id.rv_content);
    }

    private void initView() {
        mLanguageRView.setLayoutManager(new LinearLayoutManager(this));
        // mLanguageList is the list passed here; the refresh callbacks keep this same instance and
        // only clear and refill it.
        mAppResLanguageListAdapter = new AppResLanguageListAdapter(mLanguageList);
        mLanguageRView.setAdapter(mAppResLanguageListAdapter);
    }

    private void initData() {
        mII18nLanguageListPresenter = new II18nLanguageListPresenter();
        mII18nLanguageListPresenter.attachView(this);
        mII18nLanguageListPresenter.initData();
    }

    private void setListener() {
        mAppResLanguageListAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // A tap only changes the highlighted choice; nothing is saved until the title-bar
                // confirm.
                mAppResLanguageListAdapter.setSelectLanguage(mAppResLanguageListAdapter.getItem(position).getLanguage());
            }
        });

        addRightBtn(R.string.common_general_button_confirm, getResources().getColor(R.color.theme_normal), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                switchLanguageAlert();
            }
        });
    }

    private void switchLanguageAlert() {
        // With no selection the confirm button does nothing.
        if (mAppResLanguageListAdapter.getSelectedLanguage() != null) {
            selectLanguageName = mAppResLanguageListAdapter.getSelectedLanguage().getName();
            selectLanguage = mAppResLanguageListAdapter.getSelectedLanguage().getLanguage();
            BLAlertDialog.Builder(this)
                    .setMessage(BLMultiResourceFactory.text(R.string.common_general_languaue_setting_switch_restart))
                    .setTitle(BLMultiResourceFactory.text(R.string.common_general_languaue_setting_switch,
                            selectLanguageName))
                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_languaue_setting_switch_now))
                    .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                    .setBLDialogDismissListener(new BLAlertDialog.BLDialogDismissListener() {
                        @Override
                        public boolean confimBtnDismiss() {
                            // Confirming in the alert saves; cancelling leaves the current
                            // language untouched.
                            save(mAppResLanguageListAdapter.getSelectedLanguage());
                            return super.confimBtnDismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * If the language's resource file exists, the default language goes to the presenter for a
     * version check answered in languageVersionIsNew(), and any other restarts at once; a missing
     * file leads to the download screen, and a null info does nothing.
     */
    private void save(AppResLanguageInfo appResLanguageInfo) {

        if (appResLanguageInfo != null) {
            if (AppI18NResourceServicer.getInstance().resourceFileExists(selectLanguage)) {

                if (AppI18NResourceServicer.DEFAULT_LANGUAGE.equals(selectLanguage)) {
                    mII18nLanguageListPresenter.checkEnglishLanguageVersion(selectLanguage);
                } else {
                    switchLanguageAndRestartApp();
                }

            } else {
                gotoDownloadLanguage();
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void refreshLanguage(List<AppResLanguageInfo> appResLanguageInfos) {
        // Refills the rows in place, then preselects the language MultiLanguageUtil picks from the
        // new list.
        mLanguageList.clear();
        mLanguageList.addAll(appResLanguageInfos);
        mAppResLanguageListAdapter.setSelectLanguage(MultiLanguageUtil.getLanguageAbbreviations(appResLanguageInfos));
    }

    @Override
    public void refreshLocalLanguage(List<AppResLanguageInfo> appResLanguageInfos) {
        // Same refill, but preselects the language currently stored as the app language.
        mLanguageList.clear();
        mLanguageList.addAll(appResLanguageInfos);
        mAppResLanguageListAdapter.setSelectLanguage(AppI18NLanguageHelper.info().getAppLanguage());
    }

    @Override
    public void languageVersionIsNew(boolean isNew) {
        // A current default-language file is used at once; an outdated one leads to the download
        // screen.
        if (isNew) {
            switchLanguageAndRestartApp();
        } else {
            gotoDownloadLanguage();
        }
    }

    private void gotoDownloadLanguage() {
        // Opens the download screen with the chosen code, name and a flag marking it as a language
        // switch, then closes this list.
        ARouter.getInstance().build("/config/i18n/download")
                .withString("language", selectLanguage)
                .withString("languageName", selectLanguageName)
                .withBoolean("isSwitchLanguage", true)
                .navigation();
        back();
    }

    private void switchLanguageAndRestartApp() {
        AppI18NResourceServicer.getInstance().switchLanguage(selectLanguage, selectLanguageName);
        restartApp();
    }

    /**
     * Starts LoadingActivity in a new task, then kills this process and exits, so the app comes
     * back up from its launch screen under the newly stored language; the start call must come
     * before the kill.
     */
    private void restartApp() {
        Intent mStartActivity = new Intent(this, LoadingActivity.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mStartActivity);
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
