/*
 * Signs the user in by trying an ordered list of servers for the account, then loads the family
 * list and sends the view to the main screen, the privacy-term screen or family creation. login
 * wraps loginIn in a ten-second timeout and runs it on an io thread. genObserver shows a progress
 * dialog, counts wrong-password results and maps error codes to messages. On success, the same
 * dialog is handed to the inner FamilyListLoadHelper, whose callbacks choose the next screen.
 * Switching servers writes app-wide settings and restarts the SDK, so a switch affects the whole
 * app, not only this request.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.UnifyApplication;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.common.AppUserTempUnit;
import cn.com.broadlink.unify.app.account.view.IAccountLoginView;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;
import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyListLoadHelper;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class AccountLoginPresenter extends IBasePresenter<IAccountLoginView> {

    /**
     * A non-static inner class, so its callbacks can reach the enclosing presenter's
     * isViewAttached and getMvpView.
     */
    public class FamilyListLoadHelper extends AFamilyListLoadHelper {
        public FamilyListLoadHelper(BLFamilyDataManager familyDataManager) {
            super(familyDataManager);
        }

        @Override
        public void familyDataListDownLoad(List<BLFamilyInfo> familyInfoList, BLFamilyInfo lastFamilyInfo) {

            if (isViewAttached()) {

                // A null list means the download failed. Any non-null list, even an empty one,
                // counts as success and moves on.
                if (null != familyInfoList) {

                    // The privacy-term screen appears only when both the withdrawn flag for the
                    // cached user id and the app-wide feature switch are true. Otherwise the user
                    // goes straight to the main screen.
                    if (APPSettingConfig.info().isPrivacyTermWithdraw(BLAccountCacheHelper.userInfo().getUserId()) && AppFunctionConfigs.account.isPrivacyTermWithdraw()) {
                        getMvpView().toPrivacyTermActivity();

                    } else {
                        getMvpView().toMainActivity();

                    }

                } else {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure));
                }
            }
        }

        @Override
        public void toCreateFamilyActivity() {
            if (isViewAttached()) {
                // Clears the current user's withdrawn flag before moving to family creation, so
                // the privacy-term check above is false for that user afterwards.
                APPSettingConfig.info().setPrivacyTermWithdraw(BLAccountCacheHelper.userInfo().getUserId(), false);
                getMvpView().toCreateFamilyActivity();
            }
        }

    }


    /**
     * The check uses a strict greater-than, so -1006 results with counts 0, 1 and 2 each show a
     * message and increment the count. The fourth -1006 result, at count 3, is the first to take
     * the too-many-times path.
     */
    private static final int MAX_LOGIN_ERROR_TIMES = 2;
    /**
     * Kept on the presenter and only ever incremented, so it counts -1006 results across every
     * login made through this instance.
     */
    private int mLoginErrorCount = 0;

    private FamilyListLoadHelper mFamilyDataLoadingHelper;

    private BLAccountService mIAccountService;

    public AccountLoginPresenter(BLFamilyDataManager familyDataManager, BLAccountService iAccountService) {
        mFamilyDataLoadingHelper = new FamilyListLoadHelper(familyDataManager);
        mIAccountService = iAccountService;
    }


    public void login(String account, String password) {
        // If loginIn emits nothing within 10 000 ms, timeout sends a TimeoutException to onError.
        // The limit covers the whole server loop, including any SDK restarts.
        loginIn(account, password)
                .timeout(10000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genObserver());
    }

    private Observer<BLLoginResult> genObserver() {
        return new Observer<BLLoginResult>() {
            // Fetched once, when the observer is built. The dialog is shown in onSubscribe, then
            // either passed to the family loader or dismissed in the failure paths.
            BLProgressDialog progressDialog = isViewAttached()? getMvpView().progressDialog() : null;

            @Override
            public void onSubscribe(Disposable d) {
                if (null != progressDialog) {
                    progressDialog.show();
                }
            }

            @Override
            public void onNext(BLLoginResult result) {
                if (!isViewAttached()) {
                    return;
                }
                if (null != result && result.succeed()) {
                    // The dialog is left showing and handed to the family-list loader instead of
                    // being dismissed here.
                    mFamilyDataLoadingHelper.loadFamilyDataList(progressDialog, null, AccountLoginPresenter.this);
                } else {
                    if (null != progressDialog) {
                        progressDialog.dismiss();
                    }
                    // -1006: wrong account or password, -1036: logging in too frequently
                    if (null != result && result.getError() == -1006 && mLoginErrorCount > MAX_LOGIN_ERROR_TIMES) {
                        // Reached only once the counter already exceeds the limit; that -1006
                        // result is not counted again.
                        getMvpView().loginErrorTooManyTimes();
                    } else {
                        // Null results and codes other than -1006 leave the counter alone. A null
                        // result ends in errorMsgShow(null).
                        if (null != result && result.getError() == -1006) {
                            mLoginErrorCount++;
                        }
                        if (null != result && result.getError() == -1036) {
                            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_error_1036_login_frequent));
                        } else {
                            BLHttpErrCodeMsgUtils.errorMsgShow(result);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttached()) {
                    return;
                }
                // The cast fixes which errorMsgShow overload receives the null.
                BLHttpErrCodeMsgUtils.errorMsgShow((BLBaseResult) null);
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
            }
        };
    }


    private Observable<BLLoginResult> loginIn(String account, String password) {
        // fromCallable runs the loop on subscription, on the io scheduler set in login. If the
        // callable returns null, RxJava 2 sends a NullPointerException to onError instead of
        // calling onNext.
        return Observable.fromCallable(new Callable<BLLoginResult>() {
            @Override
            public BLLoginResult call() {
                // An empty list skips the loop, so the method returns null.
                List<APPServerInfo> serverList = AppServiceManager.getInstance().getOrderServerList(account);
                BLLoginResult blLoginResult = null;
                for (APPServerInfo appServerInfo : serverList) {
                    // The host is persisted and the SDK restarted only when the candidate differs
                    // from the host currently in use. A candidate that is already current skips
                    // the restart.
                    if (!appServerInfo.getHost().equals(AppServiceFactory.getHost())) {
                        BLLogUtils.d("appServerInfo.getHost()" + appServerInfo.getHost() + "--AppServiceFactory.HSOT)" + AppServiceFactory.getHost());

                        APPSettingConfig.info().commmint(appServerInfo.getHost(), appServerInfo.getDefaultCountryCode());

                        ((UnifyApplication)BLAppUtils.getApp()).restartBLSdk();

                    }

                    // Runs synchronously on the io thread, with one attempt per server.
                    blLoginResult = BLAccount.login(account, password);

                    // -1008 / -1054: try the next server in the list
                    if (null != blLoginResult && blLoginResult.getStatus() != -1008 && blLoginResult.getStatus() != -1054) {

                        // On success, the host is remembered for this account, the result is saved
                        // through the service and the temporary unit is reset. Any other non-null
                        // status besides the two retry codes also stops the loop and is returned
                        // unchanged.
                        if (blLoginResult.succeed()){
                            APPSettingConfig.info().setAccountHost(account, appServerInfo.getHost());
                            mIAccountService.saveLoginResult(account, blLoginResult);
                            
                            AppUserTempUnit.resetTempUnit();
                        }

                        break;
                    }
                }
                // Example: server A answers -1054, so B is tried. B answers -1006, so the loop
                // stops and returns -1006. A null result also moves on to the next server. If
                // every server answers -1008 or -1054, the last result is returned.
                return blLoginResult;
            }
        });
    }

    public boolean tryLocalLogin() {
        return mIAccountService.localLogin();
    }
}
