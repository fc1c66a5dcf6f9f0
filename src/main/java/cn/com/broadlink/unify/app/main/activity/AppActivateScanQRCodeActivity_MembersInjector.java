/*
 * Dagger MembersInjector that fills both presenter fields of AppActivateScanQRCodeActivity. The
 * scan presenter, declared in CommonQrCodeScanActivity, is set through that class's own injector;
 * the activation presenter is set here. The constructor and create only store the providers, and
 * each injectMembers call pulls one value from each provider.
 */
package cn.com.broadlink.unify.app.main.activity;

import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.presenter.AppActivatePresenter;
import cn.com.broadlink.unify.app.main.presenter.CommonQrScanPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppActivateScanQRCodeActivity_MembersInjector implements MembersInjector<AppActivateScanQRCodeActivity> {
  private final Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider;

  private final Provider<AppActivatePresenter> mAppActivatePresenterProvider;

  public AppActivateScanQRCodeActivity_MembersInjector(
      Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider,
      Provider<AppActivatePresenter> mAppActivatePresenterProvider) {
    this.mCommonQrScanPresenterProvider = mCommonQrScanPresenterProvider;
    this.mAppActivatePresenterProvider = mAppActivatePresenterProvider;
  }

  public static MembersInjector<AppActivateScanQRCodeActivity> create(
      Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider,
      Provider<AppActivatePresenter> mAppActivatePresenterProvider) {
    return new AppActivateScanQRCodeActivity_MembersInjector(mCommonQrScanPresenterProvider, mAppActivatePresenterProvider);
  }

  @Override
  public void injectMembers(AppActivateScanQRCodeActivity instance) {
    // The parent's field is set first, then the subclass field. Whether the objects are new or
    // shared depends on how each provider is scoped.
    CommonQrCodeScanActivity_MembersInjector.injectMCommonQrScanPresenter(instance, mCommonQrScanPresenterProvider.get());
    injectMAppActivatePresenter(instance, mAppActivatePresenterProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the same package as
   * the activity.
   */
  public static void injectMAppActivatePresenter(AppActivateScanQRCodeActivity instance,
      AppActivatePresenter mAppActivatePresenter) {
    instance.mAppActivatePresenter = mAppActivatePresenter;
  }
}
