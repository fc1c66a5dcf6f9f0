/*
 * Sends a scanned QR code to AppActivateServer on an IO thread and reports the outcome to the
 * attached IAppActivateView on the main thread. A non-empty activation code goes to
 * activateSuccess, while an empty code or any error goes to invalidQrCode(null). A progress dialog
 * is taken from the view when the observer is built, shown on subscribe and dismissed on
 * completion.
 */
package cn.com.broadlink.unify.app.main.presenter;

import android.text.TextUtils;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.main.view.IAppActivateView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.appactivate.AppActivateServer;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AppActivatePresenter extends IBasePresenter<IAppActivateView> {

    public void downloadActivateInfo(final String qrcode) {
        new AppActivateServer().downloadActivateInfo(qrcode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            // The dialog is captured once, when the observer is created, so if no view is attached
            // at that moment it stays null and both show and dismiss are skipped.
            BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getMvpView().invalidQrCode(null);
                }
                // An Observer gets either onError or onComplete, never both, so calling onComplete
                // here dismisses the dialog on the failure path too.
                onComplete();
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }

            @Override
            public void onNext(String activateCode) {
                if (isViewAttached()) {
                    // A null activation code and a zero-length one both count as failure.
                    if (!TextUtils.isEmpty(activateCode)) {
                        getMvpView().activateSuccess(activateCode);
                    } else {
                        getMvpView().invalidQrCode(null);
                    }
                }
            }
        });
    }
}
