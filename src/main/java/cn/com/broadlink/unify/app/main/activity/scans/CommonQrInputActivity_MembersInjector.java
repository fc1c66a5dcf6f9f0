package cn.com.broadlink.unify.app.main.activity.scans;

import cn.com.broadlink.unify.app.main.presenter.CommonQrScanPresenter;

import e5.a_2;

/**
 * Sets the presenter on the activity. It must run before onCreate, which uses the field right
 * away.
 */
public final class CommonQrInputActivity_MembersInjector implements a_2<CommonQrInputActivity> {
  private final i5.a_2<CommonQrScanPresenter> mCommonQrScanPresenterProvider;

  public CommonQrInputActivity_MembersInjector(
      i5.a_2<CommonQrScanPresenter> mCommonQrScanPresenterProvider) {
    this.mCommonQrScanPresenterProvider = mCommonQrScanPresenterProvider;
  }

  public static a_2<CommonQrInputActivity> create(
      i5.a_2<CommonQrScanPresenter> mCommonQrScanPresenterProvider) {
    return new CommonQrInputActivity_MembersInjector(mCommonQrScanPresenterProvider);
  }

  @Override
  public void injectMembers(CommonQrInputActivity instance) {
    // A fresh value is pulled from the provider on every injection.
    injectMCommonQrScanPresenter(instance, mCommonQrScanPresenterProvider.get());
  }

  public static void injectMCommonQrScanPresenter(CommonQrInputActivity instance,
      CommonQrScanPresenter mCommonQrScanPresenter) {
    instance.mCommonQrScanPresenter = mCommonQrScanPresenter;
  }
}
