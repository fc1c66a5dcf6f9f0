/*
 * Dagger MembersInjector that fills both presenter fields of AppActivateQRCodeInputActivity. The
 * scan presenter, declared in CommonQrInputActivity, is set through that class's own injector; the
 * activation presenter is set here. The constructor and create only store the providers, and each
 * injectMembers call pulls one value from each provider.
 */
package cn.com.broadlink.unify.app.main.activity;

import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.presenter.AppActivatePresenter;
import cn.com.broadlink.unify.app.main.presenter.CommonQrScanPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppActivateQRCodeInputActivity_MembersInjector implements MembersInjector<AppActivateQRCodeInputActivity> {
  private final Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider;

  private final Provider<AppActivatePresenter> mAppActivatePresenterProvider;

  public AppActivateQRCodeInputActivity_MembersInjector(
      Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider,
      Provider<AppActivatePresenter> mAppActivatePresenterProvider) {
    this.mCommonQrScanPresenterProvider = mCommonQrScanPresenterProvider;
    this.mAppActivatePresenterProvider = mAppActivatePresenterProvider;
  }

  public static MembersInjector<AppActivateQRCodeInputActivity> create(
      Provider<CommonQrScanPresenter> mCommonQrScanPresenterProvider,
      Provider<AppActivatePresenter> mAppActivatePresenterProvider) {
    return new AppActivateQRCodeInputActivity_MembersInjector(mCommonQrScanPresenterProvider, mAppActivatePresenterProvider);
  }

  @Override
  public void injectMembers(AppActivateQRCodeInputActivity instance) {
    // The parent's field is set first, then the subclass field. Whether the objects are new or
    // shared depends on how each provider is scoped.
    CommonQrInputActivity_MembersInjector.injectMCommonQrScanPresenter(instance, mCommonQrScanPresenterProvider.get());
    injectMAppActivatePresenter(instance, mAppActivatePresenterProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the same package as
   * the activity.
   */
  public static void injectMAppActivatePresenter(AppActivateQRCodeInputActivity instance,
      AppActivatePresenter mAppActivatePresenter) {
    instance.mAppActivatePresenter = mAppActivatePresenter;
  }
}
