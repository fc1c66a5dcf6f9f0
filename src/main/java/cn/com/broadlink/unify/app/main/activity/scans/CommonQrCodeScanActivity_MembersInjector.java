/*
 * Supplies CommonQrCodeScanActivity's presenter field for Dagger. create wraps a Provider, and
 * injectMembers, run when the activity calls AndroidInjection.inject, takes one presenter from
 * that provider and assigns it through the static helper, which writes the activity's protected
 * field directly.
 */
package cn.com.broadlink.unify.app.main.activity.scans;

import cn.com.broadlink.unify.app.main.presenter.CommonQrScanPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;


public final class CommonQrCodeScanActivity_MembersInjector implements MembersInjector<CommonQrCodeScanActivity> {
    private final Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider;

    public CommonQrCodeScanActivity_MembersInjector(Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider) {
        this.mCommonQrScanPresenterProvider = mCommonQrScanPresenterProvider;
    }

    public static MembersInjector<CommonQrCodeScanActivity> create(Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider) {
        return new CommonQrCodeScanActivity_MembersInjector(mCommonQrScanPresenterProvider);
    }

    public static void injectMCommonQrScanPresenter(CommonQrCodeScanActivity commonQrCodeScanActivity, CommonQrScanPresenter mCommonQrScanPresenter) {
        commonQrCodeScanActivity.mCommonQrScanPresenter = mCommonQrScanPresenter;
    }

    @Override
    public void injectMembers(CommonQrCodeScanActivity instance) {
        // get() is called on every injection, so whether activities share a presenter depends only
        // on the provider's scope.
        injectMCommonQrScanPresenter(instance, mCommonQrScanPresenterProvider.get());
    }
}
