/*
 * Sends a typed password to the account service and reports the answer to the attached view.
 * checkUserPassword runs the request on the io scheduler and delivers the answer on the main
 * thread. While waiting it shows the view's progress dialog. A succeeding result goes to
 * onVerifyPwdSucc; every other outcome, a thrown error included, goes to onVerifyPwdFail.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.account.view.IAccountVerifyPwdView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Checks the account password before a phone or e-mail is bound or changed.
 */
public class AccountVerifyPwdPresenter extends IBasePresenter<IAccountVerifyPwdView> {

    protected BLAccountService mIAccountService;

    public AccountVerifyPwdPresenter(BLAccountService iAccountService) {
        mIAccountService = iAccountService;
    }

    public void checkUserPassword(String password) {
        // Without an attached view there is no dialog to show and nowhere to report, so no request
        // is made at all.
        if (!isViewAttached()) {
            return;
        }
        // Taken once, before subscribing, and shared by all the callbacks below. It may be null,
        // which every show and dismiss checks for.
        final BLProgressDialog progressDialog = getMvpView().progressDialog();
        mIAccountService.checkUserPassword(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLBaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept in mCompositeDisposable, the presenter's shared
                        // holder that its other requests are added to as well.
                        mCompositeDisposable.add(d);
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BLBaseResult result) {
                        // The dialog is dismissed before the attach check, so it is closed even
                        // when the view has gone away during the request.
                        dismiss();
                        if (!isViewAttached()) {
                            return;
                        }
                        // A null result counts as failure and is passed on as null, so
                        // onVerifyPwdFail has to accept null.
                        if (result != null && result.succeed()) {
                            getMvpView().onVerifyPwdSucc(result);
                        } else {
                            getMvpView().onVerifyPwdFail(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error reaches the view the same way as a null onNext: a failure with
                        // a null result.
                        dismiss();
                        if (isViewAttached()) {
                            getMvpView().onVerifyPwdFail(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    private void dismiss() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }
}
