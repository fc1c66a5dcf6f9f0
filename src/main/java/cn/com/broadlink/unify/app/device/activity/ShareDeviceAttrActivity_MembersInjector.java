package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.ShareDeviceAttrPresenter;

import e5.a_2;

/**
 * Injects the presenter into ShareDeviceAttrActivity. The field is protected so this same-package
 * class can assign it directly.
 */
public final class ShareDeviceAttrActivity_MembersInjector implements a_2<ShareDeviceAttrActivity> {
  private final i5.a_2<ShareDeviceAttrPresenter> mShareDeviceAttrPresenterProvider;

  public ShareDeviceAttrActivity_MembersInjector(
      i5.a_2<ShareDeviceAttrPresenter> mShareDeviceAttrPresenterProvider) {
    this.mShareDeviceAttrPresenterProvider = mShareDeviceAttrPresenterProvider;
  }

  @Override
  public void injectMembers(ShareDeviceAttrActivity instance) {
    injectMShareDeviceAttrPresenter(instance, mShareDeviceAttrPresenterProvider.get());
  }

  public static a_2<ShareDeviceAttrActivity> create(
      i5.a_2<ShareDeviceAttrPresenter> mShareDeviceAttrPresenterProvider) {
    return new ShareDeviceAttrActivity_MembersInjector(mShareDeviceAttrPresenterProvider);
  }

  public static void injectMShareDeviceAttrPresenter(ShareDeviceAttrActivity instance,
      ShareDeviceAttrPresenter mShareDeviceAttrPresenter) {
    instance.mShareDeviceAttrPresenter = mShareDeviceAttrPresenter;
  }
}
