/*
 * Dagger members injector that sets CommonQrInputActivity's presenter field from a Provider.
 * injectMembers calls get() once per activity instance, so each activity receives whatever
 * instance the provider's scope yields.
 */
package cn.com.broadlink.unify.app.main.activity.scans;

import cn.com.broadlink.unify.app.main.presenter.CommonQrScanPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommonQrInputActivity_MembersInjector implements MembersInjector<CommonQrInputActivity> {
  private final Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider;

  public CommonQrInputActivity_MembersInjector(
      Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider) {
    this.mCommonQrScanPresenterProvider = mCommonQrScanPresenterProvider;
  }

  public static MembersInjector<CommonQrInputActivity> create(
      Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider) {
    return new CommonQrInputActivity_MembersInjector(mCommonQrScanPresenterProvider);
  }

  @Override
  public void injectMembers(CommonQrInputActivity instance) {
    injectMCommonQrScanPresenter(instance, mCommonQrScanPresenterProvider.get());
  }

  public static void injectMCommonQrScanPresenter(CommonQrInputActivity instance,
      CommonQrScanPresenter mCommonQrScanPresenter) {
    // Direct field assignment, which works only because the field is not private and this class
    // sits in the same package.
    instance.mCommonQrScanPresenter = mCommonQrScanPresenter;
  }
}
