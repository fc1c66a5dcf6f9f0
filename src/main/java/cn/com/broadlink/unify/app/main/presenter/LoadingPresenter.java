package cn.com.broadlink.unify.app.main.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper;
import cn.com.broadlink.unify.app.main.view.ILoadingMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.appactivate.AppActivateFileManager;
import cn.com.broadlink.unify.libs.multi_language.AppI18NResourceServicer;

/**
 * Picks the first screen: the server choice while no host or country is set, then activation when
 * scan-to-activate is on and the app is neither activated nor skipped, then the language pack when
 * the language in use has none, then home with a local login, else the login screen.
 */
public class LoadingPresenter extends IBasePresenter<ILoadingMvpView> {

    private final BLAccountService mAccountService;

    public LoadingPresenter(BLAccountService accountService) {
        this.mAccountService = accountService;
    }

    public void intoApp() {
        if (!isViewAttached()) {
            return;
        }
        ILoadingMvpView view = getMvpView();
        APPSettingConfig setting = APPSettingConfig.info();
        if (TextUtils.isEmpty(setting.getHost()) || TextUtils.isEmpty(setting.getCountryCode())) {
            view.toAppServerSelectActivity();
            return;
        }
        AppActivateFileManager activate = AppActivateFileManager.getInstance();
        if (AppFunctionConfigs.scanToActivate && !activate.isJumpScanCode() && !activate.isAppActivate()) {
            view.toAppActivateActivity();
            return;
        }
        // The language chosen in the app, else the system's.
        String language = AppI18NLanguageHelper.info().getAppLanguage();
        if (TextUtils.isEmpty(language)) {
            language = AppI18NResourceServicer.getInstance().getSystemLanguage();
        }
        if (!AppI18NResourceServicer.getInstance().resourceFileExists(language)) {
            view.toAppResDownloadActivity(language);
        } else if (mAccountService.localLogin()) {
            view.toHomeActivity();
        } else {
            view.toAccountLoginActivity();
        }
    }
}
