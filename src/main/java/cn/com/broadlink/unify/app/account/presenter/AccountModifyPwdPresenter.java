/*
 * Changes the signed-in user's password in two chained network steps: checkUserPassword verifies
 * the old password, and only when that succeeds and the new password's format is valid does it
 * call modifyPassword. Both requests run on the IO scheduler and report on the Android main
 * thread, where each observer drives the view's callbacks. One progress dialog, taken from the
 * view at the start, is shared by both steps, so it stays visible from the check until the change
 * finishes.
 */
package cn.com.broadlink.unify.app.account.presenter;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.account.view.IAccountModifyPwdView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AccountModifyPwdPresenter extends IBasePresenter<IAccountModifyPwdView> {

    protected BLAccountService mIAccountService;

    public AccountModifyPwdPresenter(BLAccountService iAccountService) {
        mIAccountService = iAccountService;
    }

    public void checkUserPassword(String oldPassword, String newPassword) {
        Observer observer = new Observer<BLBaseResult>() {
            private BLProgressDialog progressDialog;

            {
                // The dialog is taken once, when the observer is built. If no view is attached it
                // stays null, and every show and dismiss below is skipped.
                progressDialog = null;
                if (getMvpView() != null) {
                    progressDialog = getMvpView().progressDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onModifyPasswordFailed(null);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }

            @Override
            public void onNext(BLBaseResult blBaseResult) {
                if (!isViewAttached()) {
                    return;
                }
                // A successful check with a valid new format chains into modifyPassword and leaves
                // the dialog open for it, while a failed format just closes the dialog. A null
                // result reports a generic failure, and a non-null failure goes to
                // oldPasswordError so the view can show the server's reason.
                if (blBaseResult != null && blBaseResult.succeed()) {
                    if (getMvpView().checkNewPasswordFormat()) {
                        modifyPassword(progressDialog, oldPassword, newPassword);
                    } else if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } else {
                    if (blBaseResult == null) {
                        getMvpView().onModifyPasswordFailed(null);
                    } else {
                        getMvpView().oldPasswordError(blBaseResult);
                    }

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }

            // Kept empty, so completing the check does not dismiss the dialog that the follow-up
            // change request is still using.
            @Override
            public void onComplete() {

            }
        };
        mIAccountService.checkUserPassword(oldPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Attachment and the new-password format are checked again, so a direct call is guarded as
     * well. When either check fails it returns without touching the dialog.
     */
    public void modifyPassword(final BLProgressDialog progressDialog, String oldPassword, String newPassword) {
        if (!isViewAttached()) {
            return;
        }
        if (!getMvpView().checkNewPasswordFormat()) {
            return;
        }

        Observer observer = new Observer<BLBaseResult>() {

            @Override
            public void onError(Throwable e) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onModifyPasswordFailed(null);
                // Calls onComplete to dismiss the dialog after an error, because RxJava delivers
                // only one of onError or onComplete.
                onComplete();
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }

            @Override
            public void onNext(BLBaseResult blBaseResult) {
                if (!isViewAttached()) {
                    return;
                }
                if (blBaseResult != null && blBaseResult.succeed()) {
                    getMvpView().onModifyPasswordSuccess();
                } else {
                    getMvpView().onModifyPasswordFailed(null);
                }
            }

        };
        mIAccountService.modifyPassword(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
