package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.app.family.view.IFamilyQrShareMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataQrCode;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FamilyQrSharePresenter extends IBasePresenter<IFamilyQrShareMvpView> {

    private BLFamilyDataManager mBLFamilyDataManager;

    public FamilyQrSharePresenter(BLFamilyDataManager blFamilyDataManager) {
        mBLFamilyDataManager = blFamilyDataManager;
    }

    public void refreshQrCode(String familyId) {
        mBLFamilyDataManager.getFamilyQrCode(familyId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataResult<DataQrCode>>() {


            @Override
            public void onSubscribe(final Disposable d) {
                if (isViewAttached()) {
                    getMvpView().onStartRefreshQrCode();
                }
            }

            @Override
            public void onNext(final BaseDataResult<DataQrCode> result) {
                if (isViewAttached()) {
                    // Null given to createQrCodeSuccess is the failure signal, both here and in
                    // onError.
                    if (result == null || !result.isSuccess()) {
                        getMvpView().createQrCodeSuccess(null);
                    } else {
                        getMvpView().createQrCodeSuccess("family://" + result.dataInfo(DataQrCode.class)
                                                              .getQrcode());
                    }
                }
            }

            @Override
            public void onError(final Throwable e) {
                if (isViewAttached()) {
                    getMvpView().createQrCodeSuccess(null);
                }
            }

            // Nothing is needed on completion because onNext or onError has already told the view
            // the outcome.
            @Override
            public void onComplete() {

            }
        });
    }
}
