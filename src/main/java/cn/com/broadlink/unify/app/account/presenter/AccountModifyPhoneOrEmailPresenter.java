/*
 * Changes the account's bound email or phone number using a verification sign and the password.
 * The request goes through the account service on an io thread, and the result is reported on the
 * main thread. Both modify methods use an observer from genObserver, which shows a progress dialog
 * while the request runs and routes the result to onBoundSuccess or onBoundFaild.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.account.view.IAccountModifyPhoneOrEmailView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AccountModifyPhoneOrEmailPresenter extends IBasePresenter<IAccountModifyPhoneOrEmailView> {

    protected BLAccountService mIAccountService;

    public AccountModifyPhoneOrEmailPresenter(BLAccountService iAccountService) {
        mIAccountService = iAccountService;
    }

    public void modifyEmail(String email, String verifySign, String pwd) {
        // The email, verify sign and password go to the service unchanged; nothing is validated
        // here.
        mIAccountService.modifyEmail(email,verifySign, pwd)
                .subscribeOn(Schedulers.io())//IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genObserver());
    }

    public void modifyPhone(String countryCode, String phone, String verifySign, String pwd) {
        mIAccountService.modifyPhone(countryCode, phone,verifySign, pwd)
                .subscribeOn(Schedulers.io())//IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genObserver());

    }


    /**
     * Builds a new observer for each request. Each one fetches its own dialog from the view at
     * construction time, and that dialog is null when no view is attached.
     */
    private io.reactivex.Observer<BLBaseResult> genObserver() {
        return new Observer<BLBaseResult>() {
            BLProgressDialog progressDialog = isViewAttached()? getMvpView().progressDialog() : null;
            @Override
            public void onSubscribe(Disposable d) {
                if ( null != progressDialog ) {
                    progressDialog.show();
                }
            }

            @Override
            public void onNext(BLBaseResult result) {

                if (!isViewAttached()) {
                    return;
                }

                // A null result counts as failure and reaches onBoundFaild as null, so the view
                // must handle a null argument.
                if ( null != result && result.succeed() ) {
                    getMvpView().onBoundSuccess(result);
                } else {
                    getMvpView().onBoundFaild(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A thrown error only dismisses the dialog through onComplete; the view gets no
                // bound callback for it.
                onComplete();
            }

            @Override
            public void onComplete() {
                // With no view attached, the dialog is left untouched.
                if (!isViewAttached()) {
                    return;
                }
                if ( null != progressDialog ) {
                    progressDialog.dismiss();
                }
            }
        };
    }

}
