/*
 * Drives the account verification-code flows of the account screens. It checks whether an account
 * exists across servers, requests registration, password-retrieval, modify and account-destruction
 * codes (with or without a captcha), and checks an entered code. Each public method builds an
 * RxJava chain on a BLAccountService call that runs on the io scheduler and is observed on the
 * main thread, where an observer shows a progress dialog on subscribe, routes the result to the
 * attached view and dismisses the dialog. The existence checks and resetPasswordVCode first run
 * checkAccountService, and some of them then start a send request and pass their own dialog on, so
 * one dialog spans both requests.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.UnifyApplication;
import cn.com.broadlink.unify.app.account.view.IAccountResetPwdView;
import cn.com.broadlink.unify.app.account.view.IAccountSignUpVerifyCodeVIew;
import cn.com.broadlink.unify.app.account.view.IAccountVerifyCodeView;
import cn.com.broadlink.unify.app.account.view.IDestroyAccountVerifyCodeView;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public class AccountSendVerifyCodePresenter extends IBasePresenter<IAccountVerifyCodeView> {

    /**
     * Source of the account requests made here; assigned once in the constructor.
     */
    private BLAccountService mIAccountService;

    public AccountSendVerifyCodePresenter(BLAccountService iAccountService) {
        mIAccountService = iAccountService;
    }

    /**
     * Re-sends the registration code with a captcha using the same service call as
     * sendRegVCodeWithCaptcha; no dialog is passed, so genObserver falls back to the view's own
     * progress dialog, or none when the view is detached.
     */
    public void retrySendRegVCodeWithCaptcha(String phoneOrEmail, String captchaId, String captchaCode, String areaCode) {
        mIAccountService.sendRegVCodeWithCaptcha(phoneOrEmail, captchaId, captchaCode, areaCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genObserver());
    }

    /**
     * Requests the account-destruction code without a captcha; the outcome goes through the shared
     * genObserver.
     */
    public void sendDestoryRegVcode(String phoneOrEmail) {
        mIAccountService.sendDestroyVCode(phoneOrEmail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genObserver());
    }

    /**
     * Captcha variant of the destruction-code request; captcha failures are handled in
     * genObserver's onNext.
     */
    public void sendDestroyCodeWithCaptcha(String phoneOrEmail, String captchaId, String captchaCode) {
        mIAccountService.sendDestroyCodeWithCaptcha(phoneOrEmail, captchaId, captchaCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genObserver());
    }

    /**
     * Requests the modify code with a captcha and area code, using the view's dialog through
     * genObserver.
     */
    public void sendModifyVCodeWithCaptcha(String phoneOrEmail, String captchaId, String captchaCode, String areaCode) {
        mIAccountService.sendModifyVCodeWithCaptcha(phoneOrEmail, captchaId, captchaCode, areaCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genObserver());
    }

    public void sendRegVCodeWithCaptcha(String phoneOrEmail, String captchaId, String captchaCode, String areaCode) {
        mIAccountService.sendRegVCodeWithCaptcha(phoneOrEmail, captchaId, captchaCode, areaCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genObserver());
    }

    /**
     * Password-retrieval code request; the caller's dialog replaces the view's, which lets
     * resetPasswordVCode keep its already-shown dialog up until this request ends.
     */
    public void sendRetrieveVCode(String phoneOrEmail, BLProgressDialog progressDialog) {
        mIAccountService.sendRetrieveVCode(phoneOrEmail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genObserver(progressDialog));
    }

    /**
     * Captcha variant of the retrieval-code request, using the view's dialog.
     */
    public void sendRetrieveVCodeWithCaptcha(String phoneOrEmail, String captchaId, String captchaCode) {
        mIAccountService.sendRetrieveVCodeWithCaptcha(phoneOrEmail, captchaId, captchaCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genObserver());
    }

    /**
     * Registration code without a captcha, called here only from checkSignUpAccountExit when no
     * area code is given; the caller's dialog is handed over and closed by genObserver when the
     * send completes.
     */
    private void sendRegVCode(String phone, BLProgressDialog longopvDialog) {
        mIAccountService.sendRegVCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genObserver(longopvDialog));
    }

    /**
     * Wraps the blocking checkVerifyCode call in fromCallable so it runs only on subscription, on
     * the io scheduler chosen in checkVerifyCode, rather than while the chain is being built.
     */
    private Observable<BLBaseResult> checkVerifyCodeService(final String phone, final String vcode) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                return mIAccountService.checkVerifyCode(phone, vcode);
            }
        });
    }

    /**
     * Builds the observer shared by every send request. The optional vararg carries a dialog owned
     * by a preceding step; with none, the view's progressDialog is used, or no dialog when the
     * view is detached. The dialog is shown on subscribe and dismissed only in onComplete, which
     * onError also calls, so a failed request still closes it. Failure results are sorted by view
     * type and status in onNext.
     */
    private Observer<BLBaseResult> genObserver(BLProgressDialog... progressDialog) {
        return new Observer<BLBaseResult>() {
            // Evaluated when the observer is created, before subscription, so onSubscribe sees the
            // final choice; an explicitly passed dialog is used even if the view has since
            // detached.
            BLProgressDialog mProgressDialog = progressDialog != null && progressDialog.length > 0 ? progressDialog[0] : !isViewAttached() ? null : getMvpView().progressDialog();

            @Override
            public void onSubscribe(Disposable d) {
                if (mProgressDialog != null) {
                    mProgressDialog.show();
                }
            }

            @Override
            public void onNext(BLBaseResult baseResult) {
                // Results arriving after the view detached are dropped; onComplete then skips the
                // dismiss as well.
                if (!isViewAttached()) {
                    return;
                }
                if (baseResult != null && baseResult.succeed()) {
                    getMvpView().onVCodeSendSucc(baseResult);
                } else {
                    // The sign-up view gets its own failure handling; any other verify-code view
                    // takes the else branch below.
                    IBaseMvpView baseMvpView = getMvpView();
                    if (baseMvpView instanceof IAccountSignUpVerifyCodeVIew) {
                        IAccountSignUpVerifyCodeVIew iAccountSignUpVerifyCodeVIew = (IAccountSignUpVerifyCodeVIew) baseMvpView;
                        // Status -1003 reports an existing account to the sign-up view. The
                        // captcha check below is a separate if, so this case also reaches its
                        // else: status -1003 calls accountExist, hideCaptchaDialog, then
                        // hideCaptchaDialog again and showErrorTip with the mapped message.
                        if (baseResult != null && baseResult.getStatus() == -1003) {
                            iAccountSignUpVerifyCodeVIew.accountExist();
                            iAccountSignUpVerifyCodeVIew.hideCaptchaDialog();
                        }
                        // Status -1057 or -1058 keeps the captcha dialog open: a toast receives
                        // the status and a new captcha is loaded so the user can retry.
                        if (baseResult != null && (baseResult.getStatus() == -1057 || baseResult.getStatus() == -1058)) {
                            iAccountSignUpVerifyCodeVIew.showCaptchaErrorToast(baseResult.getStatus());
                            iAccountSignUpVerifyCodeVIew.refreshMobileCaptchaCode();
                        } else {
                            iAccountSignUpVerifyCodeVIew.hideCaptchaDialog();
                            // A null result also lands here and is passed to errorMsg as null.
                            iAccountSignUpVerifyCodeVIew.showErrorTip(BLHttpErrCodeMsgUtils.errorMsg(baseResult));
                        }
                    } else {
                        // Same captcha statuses for other views; any other failure, including a
                        // null result, closes the captcha dialog and hands the raw result to
                        // onVCodeSendFailed.
                        IAccountVerifyCodeView iAccountVerifyCodeView = AccountSendVerifyCodePresenter.this.getMvpView();
                        if (baseResult != null && (baseResult.getStatus() == -1057 || baseResult.getStatus() == -1058)) {
                            iAccountVerifyCodeView.showCaptchaErrorToast(baseResult.getStatus());
                            iAccountVerifyCodeView.refreshMobileCaptchaCode();
                        } else {
                            AccountSendVerifyCodePresenter.this.getMvpView().hideCaptchaDialog();
                            AccountSendVerifyCodePresenter.this.getMvpView().onVCodeSendFailed(baseResult);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error reaches the view only as a closed dialog; no failure callback is made.
                onComplete();
            }

            @Override
            public void onComplete() {
                // The dialog is left untouched once the view has detached.
                if (!isViewAttached()) {
                    return;
                }
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }
        };
    }

    /**
     * Asks each server from getOrderServerList, in that order, whether the account exists,
     * stopping at the first decisive answer. Status -1036 is returned unchanged. A success or
     * status -1006 is rewritten to status 0 and returned; with isReset set and a host other than
     * the current AppServiceFactory host, that host and its default country code are committed to
     * settings and the SDK is restarted first. A null result or any other status moves on to the
     * next server. After the loop the last server's result is returned, or null for an empty list,
     * and RxJava 2 turns a null from fromCallable into an error for onError.
     */
    public Observable<BLBaseResult> checkAccountService(final String phoneOrEmail, final boolean isReset) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                BLBaseResult blBaseResult = null;
                List<APPServerInfo> orderServerList = AppServiceManager.getInstance().getOrderServerList(phoneOrEmail);
                for (APPServerInfo server : orderServerList) {
                    blBaseResult = mIAccountService.accountExist(server.getHost(), BLLet.getCompanyid(), phoneOrEmail);
                    if (blBaseResult != null) {
                        if (blBaseResult.getStatus() == -1036) {
                            return blBaseResult;
                        }
                        if (blBaseResult.succeed() || blBaseResult.getStatus() == -1006) {
                            blBaseResult.setStatus(0);
                            // Skipped when the account sits on the current host, so settings
                            // change and the SDK restarts only when the account is found
                            // elsewhere.
                            if (isReset && !server.getHost().equals(AppServiceFactory.getHost())) {
                                APPSettingConfig.info().commmint(server.getHost(), server.getDefaultCountryCode());
                                ((UnifyApplication) BLAppUtils.getApp()).restartBLSdk();
                            }
                            return blBaseResult;
                        }
                    }
                }
                return blBaseResult;
            }
        });
    }

    /**
     * Existence check with isReset off. An existing account goes to the view's accountExist, and
     * status -1036 shows the mapped error. On any other status a phone reloads the captcha, while
     * an email goes straight to sendModifyEmailVCode, which takes over this dialog.
     */
    public void checkBoundPhoneOrEmailAccountExit(final String phoneOrEmail, final boolean isPhone) {
        checkAccountService(phoneOrEmail, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLBaseResult>() {
                    // Taken from the view at creation; null when detached, in which case nothing
                    // is shown or dismissed.
                    BLProgressDialog mProgressDialog = !isViewAttached() ? null : getMvpView().progressDialog();

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mProgressDialog != null) {
                            mProgressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BLBaseResult baseResult) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (baseResult != null) {
                            if (baseResult.succeed()) {
                                getMvpView().accountExist();
                                dismissDialog();
                            } else {
                                if (baseResult.getError() == -1036) {
                                    dismissDialog();
                                    BLHttpErrCodeMsgUtils.errorMsgShow(baseResult);
                                } else {
                                    if (isPhone) {
                                        getMvpView().refreshMobileCaptchaCode();
                                        dismissDialog();
                                    } else {
                                        // No dismiss on this path: the dialog passes to the send
                                        // request, whose genObserver closes it on completion.
                                        sendModifyEmailVCode(phoneOrEmail, mProgressDialog);
                                    }
                                }
                            }
                        } else {
                            // A null result is handled as an error: generic message and a closed
                            // dialog.
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BLHttpErrCodeMsgUtils.errorMsgShow((BLBaseResult) null);
                        dismissDialog();
                    }

                    // Empty because onNext and onError close the dialog themselves or hand it to a
                    // send request.
                    @Override
                    public void onComplete() {

                    }

                    // Dismisses only while the view is attached; shared by the branches above.
                    private void dismissDialog() {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                    }
                });

    }


    /**
     * Requests the modify code without a captcha; besides direct calls,
     * checkBoundPhoneOrEmailAccountExit uses it with its own open dialog.
     */
    public void sendModifyEmailVCode(String phoneOrEmail, BLProgressDialog progressDialog) {
        mIAccountService.sendModifyVCode(phoneOrEmail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genObserver(progressDialog));
    }

    /**
     * Sign-up existence check with isReset off. An existing account goes to accountExist, and
     * status -1036 shows the mapped error. Otherwise a null areaCode sends the registration code
     * at once through sendRegVCode with this dialog, while a non-null one reloads the captcha and
     * closes the dialog. The view is cast to IAccountSignUpVerifyCodeVIew wherever it is called,
     * so this method expects that view type.
     */
    public void checkSignUpAccountExit(final String phoneOrEmail, final String areaCode) {
        checkAccountService(phoneOrEmail, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLBaseResult>() {
                    BLProgressDialog mProgressDialog = !isViewAttached() ? null : getMvpView().progressDialog();

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mProgressDialog != null) {
                            mProgressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BLBaseResult baseResult) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (baseResult != null) {
                            if (baseResult.succeed()) {
                                ((IAccountSignUpVerifyCodeVIew) getMvpView()).accountExist();
                                dismissDialog();
                            } else {
                                if (baseResult.getError() == -1036) {
                                    dismissDialog();
                                    BLHttpErrCodeMsgUtils.errorMsgShow(baseResult);
                                } else {
                                    if (areaCode == null) {
                                        // No dismiss here; sendRegVCode's observer closes the
                                        // dialog when the send ends.
                                        sendRegVCode(phoneOrEmail, mProgressDialog);
                                    } else {
                                        ((IAccountSignUpVerifyCodeVIew) getMvpView()).refreshMobileCaptchaCode();
                                        dismissDialog();
                                    }
                                }
                            }
                        } else {
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BLHttpErrCodeMsgUtils.errorMsgShow((BLBaseResult) null);
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void dismissDialog() {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                    }
                });

    }

    /**
     * Checks an entered code. Only a view implementing IDestroyAccountVerifyCodeView is told the
     * outcome: checkVodeSucc on success, showErrorTip with the mapped message on a failure status.
     * A null result or an error shows the message from errorMsgShow instead. The dialog is closed
     * in onComplete, which onError also calls.
     */
    public void checkVerifyCode(String phone, final String vcode) {
        checkVerifyCodeService(phone, vcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLBaseResult>() {
                    BLProgressDialog mProgressDialog = !isViewAttached() ? null : getMvpView().progressDialog();

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mProgressDialog != null) {
                            mProgressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BLBaseResult baseResult) {
                        if (baseResult != null && baseResult.succeed()) {
                            if (getMvpView() instanceof IDestroyAccountVerifyCodeView) {
                                ((IDestroyAccountVerifyCodeView) getMvpView()).checkVodeSucc();
                            }
                        } else {
                            if (baseResult != null) {
                                if (getMvpView() instanceof IDestroyAccountVerifyCodeView) {
                                    ((IDestroyAccountVerifyCodeView) getMvpView()).showErrorTip(BLHttpErrCodeMsgUtils.errorMsg(baseResult));
                                }
                            } else {
                                // Reached only with a null result, so errorMsgShow receives null,
                                // as it does in onError.
                                BLHttpErrCodeMsgUtils.errorMsgShow(baseResult);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BLHttpErrCodeMsgUtils.errorMsgShow((BLBaseResult) null);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    private void dismissDialog() {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                    }
                });

    }


    /**
     * Starts the password-reset flow. checkAccountService runs with isReset set, so an account
     * found on another server switches the app there first. When the account is found, a phone
     * reloads the reset view's captcha and closes the dialog, while an email sends the retrieval
     * code straight away and hands it the dialog. Status -1036 shows the mapped error and any
     * other failure calls noAccountExists; both then close the dialog.
     */
    public void resetPasswordVCode(final String phoneOrEmail, final boolean isPhone) {
        checkAccountService(phoneOrEmail, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLBaseResult>() {
                    BLProgressDialog mProgressDialog = !isViewAttached() ? null : getMvpView().progressDialog();

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mProgressDialog != null) {
                            mProgressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BLBaseResult baseResult) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (baseResult != null) {
                            if (baseResult.succeed()) {
                                if (isPhone) {
                                    if (isViewAttached()) {
                                        ((IAccountResetPwdView) getMvpView()).refreshMobileCaptchaCode();
                                        if (mProgressDialog != null) {
                                            mProgressDialog.dismiss();
                                        }
                                    }
                                } else {
                                    // The dialog stays up; the genObserver in sendRetrieveVCode
                                    // dismisses it when the request ends.
                                    sendRetrieveVCode(phoneOrEmail, mProgressDialog);
                                }
                            } else {
                                if (baseResult.getError() == -1036) {
                                    BLHttpErrCodeMsgUtils.errorMsgShow(baseResult);
                                } else {
                                    ((IAccountResetPwdView) getMvpView()).noAccountExists();
                                }
                                if (isViewAttached()) {
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                }
                            }
                        } else {
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BLHttpErrCodeMsgUtils.errorMsgShow((BLBaseResult) null);
                        if (isViewAttached()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }

                        }
                    }

                    // Empty; each onNext and onError path closes the dialog or hands it over.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Re-sends the registration code without a captcha, using the view's dialog through
     * genObserver.
     */
    public void retrySendRegVCode(String phoneOrEmail) {
        mIAccountService.sendRegVCode(phoneOrEmail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genObserver());
    }
}
