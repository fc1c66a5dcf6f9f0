/*
 * Drives the retrieve-password screen: retrievePassword resets the password with an account and
 * auth code, and loginIn signs in, records the account's host and then loads the family list to
 * decide where to navigate. Network calls run on the IO scheduler and report on the main thread,
 * and the callbacks check that the view is still attached before using it. The inner
 * FamilyListLoadHelper turns the family-load outcome into view navigation or a network-failure
 * toast.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.view.IAccountRetrievePwdView;
import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyListLoadHelper;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AccountRetrievePwdPresenter extends IBasePresenter<IAccountRetrievePwdView> {

    protected BLAccountService   mIAccountService;

    protected BLFamilyDataManager mFamilyDataManager;

    /**
     * 切换家庭数据加载器
     */
    private FamilyListLoadHelper mFamilyDataLoadingHelper;

    public AccountRetrievePwdPresenter(BLAccountService iAccountService, BLFamilyDataManager
            familyDataManager) {
        // The helper is an inner class, so its callbacks can check and use this presenter's view.
        mFamilyDataLoadingHelper =  new FamilyListLoadHelper(familyDataManager);
        mIAccountService = iAccountService;
    }

    /**
     * The dialog is shown on subscribe and dismissed on an error or a failed login. On success it
     * is left open and handed to the family loader.
     */
    public void loginIn(final String account, String password, final BLProgressDialog
            progressDialog) {
        mIAccountService.login(account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLLoginResult>() {
                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A transport error only closes the dialog, and no message or view
                        // callback follows.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BLLoginResult iBaseResult) {
                        // Only the dialog dismissal checks the view here. The error message goes
                        // through a static helper, and the family loader checks the view in its own callbacks.
                        if (iBaseResult == null || !(iBaseResult.succeed())) {
                            if (progressDialog != null && isViewAttached()) {
                                progressDialog.dismiss();
                            }
                            BLHttpErrCodeMsgUtils.errorMsgShow(iBaseResult);
                            return;
                        }
                        // The current service host is stored against this account before families
                        // load, so it is recorded even if the family load then fails.
                        APPSettingConfig.info().setAccountHost(account, AppServiceFactory
                                .getHost());
                        // Hands over the still-open dialog and this presenter. The outcome then
                        // arrives through the FamilyListLoadHelper overrides below.
                        mFamilyDataLoadingHelper.loadFamilyDataList(progressDialog, null,
                                AccountRetrievePwdPresenter.this);
                    }
                });
    }

    /**
     *
     * @param phoneOrEmail  account
     * @param authCode      auth code
     * @param newPassword   new password
     */
    public void retrievePassword(final String phoneOrEmail, String authCode, final String newPassword) {
        if (!isViewAttached()) {
            return;
        }
        // Loading is shown before subscribing and hidden in onError or onComplete, and RxJava
        // calls exactly one of them, so it is cleared whenever the view is still attached.
        getMvpView().showLoading();
        mIAccountService.retrievePassword(phoneOrEmail,authCode,newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BLBaseResult>() {

            @Override
            public void onError(Throwable e) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().hideLoading();
                getMvpView().onRetrievePwdFail(null);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BLBaseResult baseResult) {
                if (!isViewAttached()) {
                    return;
                }
                // On success the account and new password are passed back to the view. Error code
                // -1002 goes to errorVerificationCode, and any other result, including null, goes
                // to onRetrievePwdFail.
                if(baseResult != null && baseResult.succeed()){
                    getMvpView().onRetrievePwdSucc(phoneOrEmail, newPassword);
                }else if(baseResult != null && baseResult.getError() == -1002){
                    getMvpView().errorVerificationCode();
                }else {
                    getMvpView().onRetrievePwdFail(baseResult);
                }
            }
        });

    }

    public class FamilyListLoadHelper extends AFamilyListLoadHelper {
        public FamilyListLoadHelper(BLFamilyDataManager familyDataManager) {
            super(familyDataManager);
        }
        @Override
        public void toCreateFamilyActivity() {
            // Forwards the loader's request to open family creation to the view, and drops it when
            // no view is attached.
            if(!isViewAttached()){
                return;
            }
            getMvpView().toCreateFamilyActivity();
        }
        @Override
        public void familyDataListDownLoad(List<BLFamilyInfo> familyDataList, BLFamilyInfo localBLFamilyInfo) {
            if(!isViewAttached()){
                return;
            }
            // A null list is treated as a failed download and shown as a network-failure toast.
            // Any non-null list, even an empty one, opens the main screen.
            if(familyDataList != null){
                getMvpView().toMainActivity();
            }else{
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure));
            }
        }
    }
}
