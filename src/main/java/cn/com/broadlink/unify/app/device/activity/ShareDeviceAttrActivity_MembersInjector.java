/*
 * Puts a ShareDeviceAttrPresenter into a ShareDeviceAttrActivity's field through Dagger's
 * MembersInjector interface. The provider is stored once, and each injectMembers call takes a
 * fresh value from it.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.ShareDeviceAttrPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShareDeviceAttrActivity_MembersInjector implements MembersInjector<ShareDeviceAttrActivity> {
  private final Provider<ShareDeviceAttrPresenter> mShareDeviceAttrPresenterProvider;

  public ShareDeviceAttrActivity_MembersInjector(
      Provider<ShareDeviceAttrPresenter> mShareDeviceAttrPresenterProvider) {
    this.mShareDeviceAttrPresenterProvider = mShareDeviceAttrPresenterProvider;
  }

  @Override
  public void injectMembers(ShareDeviceAttrActivity instance) {
    // Calls the provider once per injection and writes the result straight into the protected
    // field.
    injectMShareDeviceAttrPresenter(instance, mShareDeviceAttrPresenterProvider.get());
  }

  public static MembersInjector<ShareDeviceAttrActivity> create(
      Provider<ShareDeviceAttrPresenter> mShareDeviceAttrPresenterProvider) {
    return new ShareDeviceAttrActivity_MembersInjector(mShareDeviceAttrPresenterProvider);
  }

  public static void injectMShareDeviceAttrPresenter(ShareDeviceAttrActivity instance,
      ShareDeviceAttrPresenter mShareDeviceAttrPresenter) {
    // A direct field write from this same package, which is why the activity's field cannot be
    // private.
    instance.mShareDeviceAttrPresenter = mShareDeviceAttrPresenter;
  }
}
